package views

import android.view.View
import android.view.ViewGroup

/** Enabling and disabling of whole view trees. */
object ViewVisibilityUtils {
    /** Disables [view] and every view under it, so that none takes a tap. */
    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) disable(view.getChildAt(i))
        }
    }

    /** Shows [view]. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides [view] (it takes no room). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
