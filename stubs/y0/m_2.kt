// Stand-in for Compose's RectangleShapeKt under its minified name: a is RectangleShape.
package y0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object m_2 {
    @JvmField
    val a: Shape = RectangleShape
}
