package ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Short messages shown at the bottom of a page. */
object Messages {
    /** Shows [message] over [view] (long when [long]); [flags] is the decompiled call's mask of defaulted arguments. */
    fun showMessage(view: View, @StringRes message: Int, long: Boolean, flags: Int) {
        Snackbar.make(view, message, if (long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
