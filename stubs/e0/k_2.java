// Stand-in for Compose's Composer interface under its minified name: the composer type that decompiled composables
// take. It is a real androidx.compose.runtime.Composer, so it passes to real composables unchanged.
package e0;

import androidx.compose.runtime.Composer;

public interface k_2 extends Composer {
}
