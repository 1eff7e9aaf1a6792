// Stand-in for Compose's TextStyle (androidx.compose.ui.text.TextStyle) under a made-up name. The constructor takes the
// decompiled arguments (packed colour and text units; bit 0 of mask marks the colour as left out) and builds the real
// style. fontStyle, textAlign, textIndent and platformStyle are always left out by the project's calls.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import font.FontFamily
import font.FontWeight

class TextStyle(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    @Suppress("UNUSED_PARAMETER") fontStyle: Any?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    @Suppress("UNUSED_PARAMETER") textAlign: Int,
    lineHeight: Long,
    @Suppress("UNUSED_PARAMETER") textIndent: Any?,
    @Suppress("UNUSED_PARAMETER") platformStyle: Any?,
    mask: Int,
) {
    @JvmField
    val style = ComposeTextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = unit(fontSize),
        fontWeight = fontWeight?.weight,
        fontFamily = fontFamily?.family,
        letterSpacing = unit(letterSpacing),
        lineHeight = unit(lineHeight),
    )

    private companion object {
        /** A packed text unit: the unit type in bits 32-39, the float value in the low 32 bits. */
        fun unit(packed: Long): TextUnit = TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF00000000L))
    }
}
