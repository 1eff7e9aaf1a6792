// Stand-in for Compose's Brush under its minified name (a sealed class, so the stand-in is the type its brushes'
// stand-ins extend, y0.H_2), into which R8 merged RectangleShapeKt: a is RectangleShape.
package y0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

abstract class m_2 {
    companion object {
        @JvmField
        val a: Shape = RectangleShape
    }
}
