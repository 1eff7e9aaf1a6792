// Stand-in for CardView's RoundRectDrawable (package-private in androidx.cardview.widget) under its minified name: a
// card background that fills a rounded rectangle, inset by the shadow padding when the card asks for it.
package v;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class a_2 extends Drawable {
    /** radius */
    public float a;
    /** padding (the elevation the inset is computed from) */
    public float e;
    /** insetForPadding */
    public boolean f;
    /** insetForRadius */
    public boolean g = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();

    public a_2(int color, float radius) {
        a = radius;
        paint.setColor(color);
    }

    /** updateBounds: the drawn rectangle, inset by the shadow padding when f is set (null: the current bounds). */
    public void b(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (f) {
            float horizontal = b_2.a(e, a, g);
            float vertical = b_2.b(e, a, g);
            boundsF.inset(horizontal, vertical);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        b(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
