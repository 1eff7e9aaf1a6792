// Stand-in for CardView's RoundRectDrawableWithShadow padding helpers (package-private in androidx.cardview.widget)
// under their minified names: the shadow inset a card needs around its content.
package v;

public final class b_2 {
    static final float SHADOW_MULTIPLIER = 1.5f;
    static final double COS_45 = Math.cos(Math.toRadians(45));

    /** calculateHorizontalPadding */
    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    /** calculateVerticalPadding */
    public static float b(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners
                ? (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius)
                : maxShadowSize * SHADOW_MULTIPLIER;
    }
}
