package views

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView

/** Enabling and disabling of whole view trees, and a text shown in a ComposeView. */
object ViewVisibilityUtils {
    /** Disables [view] and every view under it, so that none takes a tap. */
    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) disable(view.getChildAt(i))
        }
    }

    /** Shows [text] as the content of [view], in place of what it showed. */
    @JvmStatic
    fun applyText(view: ComposeView, text: String) {
        view.setContent { Text(text) }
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
