/*
 * Tests text spans by applying them to a TextPaint and reading back the letter spacing, skew,
 * typeface, baseline shift and font feature settings.
 */
package span

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpansTest {
    private fun paintOf(text: SpannableString, size: Float = 20f): TextPaint {
        val paint = TextPaint().apply { textSize = size }
        // Only MetricAffectingSpan instances are found, and each one draws onto the same paint, so
        // later spans see the changes made by earlier ones.
        text.getSpans(0, text.length, MetricAffectingSpan::class.java).forEach { it.updateDrawState(paint) }
        return paint
    }

    private fun spanned(vararg spans: Any) = SpannableString("Hello class").apply {
        // Each span covers the whole text.
        spans.forEach { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    @Test
    fun spansChangeThePaintOfTheTextTheyCover() {
        // BaselineSkewSpan with kind 1 sets the skew, unlike the kind 0 used below for the
        // baseline shift.
        val paint = paintOf(spanned(LetterSpacingSpan(0.1f), BaselineSkewSpan(1, -0.25f), FontSpan(Typeface.MONOSPACE, 1)))
        assertEquals(0.1f, paint.letterSpacing, 1e-6f)
        assertEquals(-0.25f, paint.textSkewX, 1e-6f)
        assertEquals(Typeface.MONOSPACE, paint.typeface)
    }

    @Test
    fun baselineShiftFollowsTheAscent() {
        val paint = TextPaint().apply { textSize = 20f }
        // The ascent is negative, so ceil rounds toward zero: an ascent of -18.6 gives -9.3, which
        // becomes -9.
        val expected = Math.ceil((paint.ascent() * 0.5f).toDouble()).toInt()
        BaselineSkewSpan(0, 0.5f).updateMeasureState(paint)
        assertEquals(expected, paint.baselineShift)
    }

    @Test
    fun emSpacingIsPixelsOverTheFontSizeAndKeptAtSizeZero() {
        // 2 px over the 20 px text size from paintOf gives 0.1 em.
        assertEquals(0.1f, paintOf(spanned(EmLetterSpacingSpan(2f))).letterSpacing, 1e-6f)
        val zero = TextPaint().apply { textSize = 0f; letterSpacing = 0.3f }
        // At text size 0 the division would be by zero, so the paint's 0.3 must stay unchanged.
        EmLetterSpacingSpan(2f).updateDrawState(zero)
        assertEquals(0.3f, zero.letterSpacing, 1e-6f)
    }

    @Test
    fun fontFeatureKindSetsFeatureSettings() {
        val paint = TextPaint()
        // Kind 0 takes the string as feature settings; kind 1, above, takes a Typeface.
        FontSpan("smcp", 0).updateMeasureState(paint)
        assertEquals("smcp", paint.fontFeatureSettings)
    }
}
