package themes

import android.content.Context
import android.util.TypedValue

/** The colour that the theme gives an attribute, as the news toolbar reads it (ThemeColors.resolveColor). */
object ThemeColors {
    /** The colour that the theme gives [attr]; 0 where the theme doesn't resolve it. */
    fun resolveColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }
}

/** The colour that the theme gives [attr]; 0 where the theme doesn't resolve it. */
fun Context.resolveThemeColor(attr: Int): Int = ThemeColors.resolveColor(this, attr)
