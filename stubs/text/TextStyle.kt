// Stand-in for Compose's TextStyle (androidx.compose.ui.text.TextStyle) under a made-up name. The constructor takes the
// decompiled arguments (packed colour and text units; bit 0 of mask marks the colour as left out) and builds the real
// style. fontStyle, textAlign, textIndent and platformStyle are always left out by the project's calls. DEFAULT is
// TextStyle.Default; copy hands on to the real copy, the mask marking left-out arguments as the real copy's does.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import app.util2.SpanStyleConfig
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import font.FontFamily
import font.FontWeight

class TextStyle(@JvmField val style: ComposeTextStyle) {
    constructor(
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
) : this(ComposeTextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = unit(fontSize),
        fontWeight = fontWeight?.weight,
        fontFamily = fontFamily?.family,
        letterSpacing = unit(letterSpacing),
        lineHeight = unit(lineHeight),
    ))

    companion object {
        @JvmField
        val DEFAULT = TextStyle(ComposeTextStyle.Default)

        /** Bits of mask (as in the real copy's mask) mark the arguments left out, which keep base's values. */
        @JvmStatic
        fun copy(
            base: TextStyle,
            color: Long,
            fontSize: Long,
            fontWeight: FontWeight?,
            fontFamily: FontFamily?,
            letterSpacing: Long,
            lineHeight: Long,
            platformStyle: PlatformTextStyle?,
            lineHeightStyle: SpanStyleConfig?,
            mask: Int,
        ): TextStyle {
            val b = base.style
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return TextStyle(b.copy(
                color = if (given(0)) Color(color.toULong()) else b.color,
                fontSize = if (given(1)) unit(fontSize) else b.fontSize,
                fontWeight = if (given(2)) fontWeight?.weight else b.fontWeight,
                fontFamily = if (given(5)) fontFamily?.family else b.fontFamily,
                letterSpacing = if (given(7)) unit(letterSpacing) else b.letterSpacing,
                lineHeight = if (given(17)) unit(lineHeight) else b.lineHeight,
                platformStyle = if (given(19)) platformStyle else b.platformStyle,
                lineHeightStyle = if (given(20)) lineHeightStyle?.style else b.lineHeightStyle,
            ))
        }

        /** A packed text unit: the unit type in bits 32-39, the float value in the low 32 bits. */
        private fun unit(packed: Long): TextUnit = TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF00000000L))
    }
}
