// Stand-in for Compose's FocusRequester under its minified name (the final real class is held, not extended): c asks
// for focus, as the quick contacts' chips effect (ContactChipsEffect) does once the chips are expanded.
package w0

import androidx.compose.ui.focus.FocusRequester

class p_2 {
    @JvmField
    val a = FocusRequester()

    companion object {
        /** requestFocus() */
        @JvmStatic
        fun c(requester: p_2) {
            requester.a.requestFocus()
        }
    }
}
