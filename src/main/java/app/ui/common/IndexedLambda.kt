/*
 * Maps one argument to a result chosen by index. Several indices share a branch, and any index
 * without its own branch, such as 9, returns Unit.
 */
package app.ui.common

import Y4.g_2
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.messages.ui.NoRedirectWebViewClient
import ou.r_2

/**
 * Single-parameter function whose behavior is selected by [index].
 */
class IndexedLambda(val index: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return when (index) {
            // Integer division truncates toward zero, so 5 gives -2 and -5 gives 2.
            0 -> -(p1 as Int) / 2
            1 -> { }
            2 -> { }
            3 -> r_2.x0(1, p1 as String).uppercase()
            4 -> { }
            5 -> { }
            6 -> { }
            7 -> p1 as String
            8 -> {
                // Packs 1 into both the high and the low 32 bits
                val one = 1L
                // The packed value is 4294967297, which is 0x0000000100000001.
                s1.l_2((one and 0xffffffffL) or (one shl 32))
            }
            // 9: stands in app/messages/contacts/QuickContactsCallbacks.kt (the quick contacts screen's no-op, QuickContactsIgnore).
            10 -> yu.l0_2(p1 as yu.k0_2)
            11 -> yu.l0_2(p1 as yu.k0_2)
            12 -> yu.l0_2(p1 as yu.k0_2)
            13 -> yu.l0_2(p1 as yu.k0_2)
            14 -> yu.l0_2(p1 as yu.k0_2)
            15 -> yu.l0_2(p1 as yu.k0_2)
            16 -> yu.l0_2(p1 as yu.k0_2)
            // Builds a WebView for the given Context with JavaScript, zoom and DOM storage turned
            // on and a NoRedirectWebViewClient attached. The two -1 values give MATCH_PARENT width
            // and height.
            17 -> WebView(p1 as Context).apply {
                settings.javaScriptEnabled = true
                settings.setSupportZoom(true)
                settings.domStorageEnabled = true
                webViewClient = NoRedirectWebViewClient()
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }
            18 -> J.d_2(G2.c_2.h(J.z_2.b))
            19 -> J.d_2(G2.c_2.h(J.z_2.b))
            20 -> { }
            21 -> (p1 as g_2)
            22 -> { }
            23 -> { }
            // Both 24 and 25 need an EditText argument, and any other type throws
            // ClassCastException.
            24 -> (p1 as android.widget.EditText).text.toString()
            25 -> (p1 as android.widget.EditText).text.toString()
            26 -> { }
            27 -> { }
            28 -> { }
            else -> { }
        }
    }
}
