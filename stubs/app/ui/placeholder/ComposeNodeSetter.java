// Stand-in for Compose foundation-layout's Box with a modifier only, under a made-up name: placeholder(modifier, _,
// composer, changed, defaults) draws the block that the modifier sizes and colours (its second, defaulted parameter
// changes nothing in the box).
package app.ui.placeholder;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeNodeSetter {
    private ComposeNodeSetter() {
    }

    public static void placeholder(Modifier modifier, int unused, Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, composer, changed & 14);
    }
}
