// Stand-in for Compose foundation's BackgroundKt under its minified name: b() is background(color, shape); the colour
// comes as Color or as its packed value.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Any, shape: Shape): r0.s_2 = r0.p_2(modifier.background(colorOf(color), shape))
}

/** A colour handed over as Color or as Color's packed value. */
internal fun colorOf(color: Any?): Color = when (color) {
    is Color -> color
    is Long -> Color(color.toULong())
    else -> Color.Unspecified
}
