package uikit

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** View helpers that callers reach through the object. */
object ViewVisibilityUtils {
    /**
     * Shows the message [messageRes] in a snackbar on [view]; [short] picks the short duration, [defaults] is the
     * decompiled call's mask of the arguments left at their defaults.
     */
    @JvmStatic
    fun showMessage(view: View, messageRes: Int, short: Boolean, defaults: Int) {
        Snackbar.make(view, messageRes, if (short) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG).show()
    }

    /** [showMessage] under the name that the thread page calls. */
    @JvmStatic
    fun showSnackbar(view: View, messageRes: Int, short: Boolean, defaults: Int) = showMessage(view, messageRes, short, defaults)

    /** Shows [text] in a snackbar on [view]; [short] and [defaults] as for [showMessage]. */
    @JvmStatic
    fun showSnackbarText(view: View, text: String, short: Boolean, defaults: Int) {
        Snackbar.make(view, text, if (short) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG).show()
    }
}
