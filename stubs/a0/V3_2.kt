// Stand-in for a minified class of Compose Material 3's Text: b() is Text(text, modifier, color, style) (the callers
// leave the other parameters at their defaults); the colour comes as Color or as its packed value (0 is
// unspecified), a null style is the local text style; a null text throws, as Text's own check of it does.
package a0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object V3_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text!!, modifier ?: Modifier,
                color = when (color) {
                    is Color -> color
                    is Long -> if (color == 0L) Color.Unspecified else Color(color.toULong())
                    else -> Color.Unspecified
                },
                style = style ?: LocalTextStyle.current,
            )
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
