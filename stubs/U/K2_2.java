// Stand-in for Compose Material's LocalTypography under its minified name: `b` gives the typography of the composition
// (the real LocalTypography, read each time) as the minified Typography (J2_2).
package U;

import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class K2_2 {
    public static final ProvidableCompositionLocal<J2_2> b = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new J2_2(scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
