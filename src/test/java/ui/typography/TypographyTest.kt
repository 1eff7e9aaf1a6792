/*
 * Checks the app's type scale: the accent style's size, line height, weight and family, a few
 * styles of the typography scheme, and the packed letter spacing and font weights in
 * typography.TypographyDefaults.
 */
package ui.typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test

class TypographyTest {

    @Test
    fun appTypeScaleUsesTheAppFontsAndSizes() {
        val accent = TypographyTokens.accentStyle.style
        assertEquals(14.sp, accent.fontSize)
        assertEquals(20.sp, accent.lineHeight)
        assertEquals(FontWeight.SemiBold, accent.fontWeight)
        assertEquals(TypographyDefaults.fontFamilies.family, accent.fontFamily)

        // The same fontFamilies.family is expected both in the scheme and in the accent style.
        val scheme = TypographyDefaults.typographyScheme.typography
        assertEquals(32.sp, scheme.h1.fontSize)
        assertEquals(FontWeight.ExtraBold, scheme.h1.fontWeight)
        // The scheme's own family fills in the styles that name none.
        assertEquals(TypographyDefaults.fontFamilies.family, scheme.h1.fontFamily)
        assertEquals(0.75.sp, scheme.button.letterSpacing)
        assertEquals(11.sp, scheme.caption.fontSize)
    }

    @Test
    fun materialScaleTokens() {
        // The package-qualified object here is typography.TypographyDefaults, not the
        // ui.typography one used above.
        val spacing = typography.TypographyDefaults.displayLargeLetterSpacing
        // Negated and kept in sp.
        assertEquals(-0.2f, Float.fromBits(spacing.toInt()), 1e-6f)
        // The mask keeps bits 32 to 39, which must hold exactly 1.
        assertEquals(0x1_0000_0000L, spacing and 0xFF00000000L)
        assertEquals(FontWeight.Medium, typography.TypographyDefaults.displayLargeFontWeight.weight)
        assertEquals(FontWeight.Normal, typography.TypographyDefaults.titleLargeFontWeight.weight)
    }
}
