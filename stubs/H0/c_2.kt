// Stand-in for a minified class of Compose foundation's ImageKt: i() is Image(painter, contentDescription, modifier)
// (`defaults` 120: alignment, content scale, alpha and colour filter at their defaults).
package H0

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object c_2 {
    @JvmStatic
    fun i(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = { Image(painter, contentDescription, modifier) }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
