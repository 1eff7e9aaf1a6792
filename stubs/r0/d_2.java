// Stand-in for Compose's Alignment.Companion under its minified name: N is Alignment.CenterHorizontally.
package r0;

import androidx.compose.ui.Alignment;

public final class d_2 {
    public static final Alignment.Horizontal N = Alignment.Companion.getCenterHorizontally();

    private d_2() {
    }
}
