/*
 * Checks that DefaultTextStyle.defaultStyle centres the line height without trimming, turns off
 * font padding, and keeps TextStyle.Default's size and colour.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DefaultTextStyleTest {

    @Test
    fun defaultStyleCentresLineHeightWithoutTrimAndDropsFontPadding() {
        val style = DefaultTextStyle.defaultStyle.style
        assertEquals(LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None), style.lineHeightStyle)
        // Each !! fails the test with an exception if the style carries no platform style or no
        // paragraph style.
        assertFalse(style.platformStyle!!.paragraphStyle!!.includeFontPadding)
        // The arguments the mask leaves out keep the default's values.
        assertEquals(TextStyle.Default.fontSize, style.fontSize)
        assertEquals(TextStyle.Default.color, style.color)
    }
}
