package themes

import android.content.Context
import android.util.TypedValue

/** The colour that the theme gives [attr]; 0 where the theme doesn't resolve it. */
fun Context.resolveThemeColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
