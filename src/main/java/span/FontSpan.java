/*
 * Span that applies its value to the paint for drawing and measuring: a font feature settings
 * string when kind is 0, a Typeface for any other kind.
 */
package span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

    public final int kind;
    public final Object value;

    public FontSpan(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (kind) {
            // The constructor does not check value against kind; a String for kind 0 or a Typeface
            // otherwise is required, or the cast throws ClassCastException.
            case 0 -> tp.setFontFeatureSettings((String) value);
            default -> tp.setTypeface((Typeface) value);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (kind) {
            case 0 -> textPaint.setFontFeatureSettings((String) value);
            default -> textPaint.setTypeface((Typeface) value);
        }
    }
}
