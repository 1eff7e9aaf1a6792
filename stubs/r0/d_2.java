// Stand-in for Compose's Alignment.Companion under its minified name: N is Alignment.CenterHorizontally, A Alignment.Center,
// J Alignment.CenterVertically, K Alignment.CenterVertically (the name the decompiled rows give it), M Alignment.Start.
package r0;

import androidx.compose.ui.Alignment;

public final class d_2 {
    public static final Alignment.Horizontal N = Alignment.Companion.getCenterHorizontally();
    public static final Alignment A = Alignment.Companion.getCenter();
    public static final Alignment.Vertical J = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical K = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal M = Alignment.Companion.getStart();

    private d_2() {
    }
}
