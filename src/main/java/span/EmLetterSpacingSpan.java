/*
 * Turns a fixed spacing amount into the em fraction that setLetterSpacing takes, by dividing it by
 * the text size times textScaleX.
 */
package span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class EmLetterSpacingSpan extends MetricAffectingSpan {

    public final float spacingPx;

    public EmLetterSpacingSpan(float spacingPx) {
        this.spacingPx = spacingPx;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float actualFontSize = textPaint.getTextScaleX() * textSize;
        // A zero size or scale would divide by zero, so spacing is then left as is. For example,
        // spacing 2 at size 20 and scale 1 gives 0.1 em.
        if (actualFontSize != 0.0f) {
            textPaint.setLetterSpacing(spacingPx / actualFontSize);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float actualFontSize = textPaint.getTextScaleX() * textSize;
        if (actualFontSize != 0.0f) {
            textPaint.setLetterSpacing(spacingPx / actualFontSize);
        }
    }
}
