// Stand-in for Compose Material's LocalShapes under a made-up name: `localShapes` gives the shapes of the composition
// (the real LocalShapes, read each time) as the made-up Shapes (ChatViewModel2).
package app.ui.factories;

import androidx.compose.material.ShapesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyColors {
    private TypographyColors() {
    }

    public static final ProvidableCompositionLocal<ChatViewModel2> localShapes = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ChatViewModel2(scope.getCurrentValue(ShapesKt.getLocalShapes())));
}
