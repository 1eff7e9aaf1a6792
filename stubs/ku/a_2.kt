// Stand-in for a minified class of text composables: b() is Compose Material's Text of the rich text x6.F_2 (its plain
// text) with a style, at most maxLines lines and the overflow (1 clip, 2 ellipsis, 3 visible).
package ku

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

object a_2 {
    @JvmStatic
    fun b(
        text: x6.F_2, modifier: Modifier, maxLines: Int, style: TextStyle, overflow: Int, onClick: Any?, onTextLayout: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val textOverflow = when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        val content: @Composable () -> Unit = {
            Text(text.a.a.B, modifier, style = style, maxLines = maxLines, overflow = textOverflow)
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
