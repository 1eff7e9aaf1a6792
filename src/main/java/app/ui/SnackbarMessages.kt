package app.ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a snackbar over [view] (long when [long]); [flags] is the decompiled call's mask of defaulted arguments. */
fun showSnackbar(view: View, message: String, long: Boolean, flags: Int) {
    Snackbar.make(view, message, if (long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
}

/** Shows the string [message] as [showSnackbar] does. */
fun showSnackbarRes(view: View, @StringRes message: Int, long: Boolean, flags: Int) {
    showSnackbar(view, view.context.getString(message), long, flags)
}
