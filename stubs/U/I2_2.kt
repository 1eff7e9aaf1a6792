// Stand-in for a minified class of Compose Material's Text: b() is Text(text, modifier, color, textAlign, style) (a
// minified TextAlign, m1.m_2, stands in the seventh place). `defaults` has a
// bit per parameter of the real Text (bit 1 modifier, 2 color, 16 style); the callers leave the other parameters at
// their defaults.
package U

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object I2_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text,
                if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
                textAlign = (textDecoration as? m1.m_2)?.textAlign,
                style = if (defaults and 0x10000 != 0) LocalTextStyle.current else style ?: LocalTextStyle.current,
            )
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same with the style as the made-up text.TextStyle (the real style inside). */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: text.TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
        minLines, onTextLayout, style.style, composer, changed, changed1, defaults,
    )
}
