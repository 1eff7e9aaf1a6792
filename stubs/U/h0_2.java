// Stand-in for Compose Material's LocalColors under its minified name: `a` gives the colours of the composition (the
// real LocalColors, read each time) as the minified Colors (f0_2).
package U;

import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class h0_2 {
    public static final ProvidableCompositionLocal<f0_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new f0_2(scope.getCurrentValue(ColorsKt.getLocalColors())));
}
