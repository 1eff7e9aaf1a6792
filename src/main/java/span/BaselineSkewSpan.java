/*
 * Span that, by kind, either shifts the baseline by a fraction of the font ascent or adds to the
 * horizontal skew, the same way for drawing and for measuring.
 */
package span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineSkewSpan extends MetricAffectingSpan {

    public final int kind;
    public final float value;

    public BaselineSkewSpan(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            // ascent() is negative, so a positive value moves text up; for example, ascent -20 and
            // value 0.5 add ceil(-10) = -10. Any kind other than 0 skews instead.
            case 0 -> ds.baselineShift += (int) (float) Math.ceil(ds.ascent() * value);
            default -> ds.setTextSkewX(ds.getTextSkewX() + value);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint ds) {
        switch (kind) {
            case 0 -> ds.baselineShift += (int) (float) Math.ceil(ds.ascent() * value);
            default -> ds.setTextSkewX(ds.getTextSkewX() + value);
        }
    }
}
