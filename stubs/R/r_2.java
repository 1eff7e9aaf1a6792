// Stand-in for CardView's CardViewDelegate (package-private in androidx.cardview.widget) under its minified name: the
// card's background (B), the card (C) and setShadowPadding (C(...)), which hands on to the real card's own delegate.
package R;

import androidx.cardview.widget.CardView;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class r_2 {
    /** getCardBackground */
    public final Object B;
    /** getCardView */
    public final Object C;

    public r_2(CardView cardView, v.a_2 background) {
        B = background;
        C = cardView;
        cardView.setBackground(background);
    }

    /** setShadowPadding */
    public void C(int left, int top, int right, int bottom) {
        try {
            Field field = CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            Object delegate = field.get(C);
            Method method = delegate.getClass().getMethod("setShadowPadding", int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(delegate, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
