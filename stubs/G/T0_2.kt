// Stand-in for Compose foundation-layout's WindowInsetsPaddingKt under its minified name: a() is
// windowInsetsPadding(insets).
package G

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

object T0_2 {
    @JvmStatic
    fun a(modifier: Modifier, insets: WindowInsets): r0.s_2 = r0.p_2(modifier.windowInsetsPadding(insets))
}
