// Stand-in for a minified class of Compose foundation-layout's size modifiers (SizeKt): c() is fillMaxSize, e() fillMaxWidth, f() height, m() size.
// Kotlin, so that it can hand on to the members that take a Dp (their JVM names are mangled).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): r0.s_2 = r0.p_2(modifier.fillMaxSize(fraction))

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): r0.s_2 = r0.p_2(modifier.fillMaxWidth(fraction))

    @JvmStatic
    fun f(modifier: Modifier, height: Float): r0.s_2 = r0.p_2(modifier.height(height.dp))

    @JvmStatic
    fun m(modifier: Modifier, size: Float): r0.s_2 = r0.p_2(modifier.size(size.dp))
}
