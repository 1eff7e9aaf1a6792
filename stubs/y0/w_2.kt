// Stand-in for Compose's GraphicsLayerScope helpers under their minified name: `a` is DefaultShadowColor.
package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor

object w_2 {
    val a: Color = DefaultShadowColor
}
