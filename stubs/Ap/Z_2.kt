// Stand-in for Compose foundation's BorderKt under its minified name: u() is border(width in dp, color, shape); the
// colour comes as Color or as its packed value.
package Ap

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Z_2 {
    @JvmStatic
    fun u(modifier: Modifier, width: Float, color: Any, shape: Shape): r0.s_2 =
        r0.p_2(modifier.border(width.dp, if (color is Color) color else Color((color as Long).toULong()), shape))
}
