// Stand-in for Compose foundation's RoundedCornerShapeKt under its minified name: a(int) is RoundedCornerShape(percent),
// a(float) RoundedCornerShape(size in dp); the field a is CircleShape (RoundedCornerShape(50)). Kotlin, so that it can hand on to the member that takes a Dp.
package O

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField
    val a: RoundedCornerShape = RoundedCornerShape(50)

    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
