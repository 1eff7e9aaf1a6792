package icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The chevron that leads on from a row: a plain triangle pointing right, in [tint]. */
@Composable
fun ChevronIcon(modifier: Modifier, tint: Color) {
    Box(modifier.background(tint, GenericShape { size, _ ->
        moveTo(size.width * 0.3f, 0f)
        lineTo(size.width * 0.8f, size.height / 2)
        lineTo(size.width * 0.3f, size.height)
        close()
    }))
}
