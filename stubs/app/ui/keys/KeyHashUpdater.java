// Stand-in for the compound key hash update of a layout node that Compose inlines into decompiled code (the minified
// r2.p_2.x): update remembers the hash and applies the value to the node with SetCompositeKeyHash.
package app.ui.keys;

import androidx.compose.runtime.Composer;

public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    public static void update(int hash, Composer composer, int value, Object block) {
        r2.p_2.x(hash, composer, value, block);
    }
}
