// Stand-in for Compose runtime's Updater.set under a made-up name: set(block, composer, value) sets the value on the
// layout node being emitted (the minified e0.w_2.B, which hands it on to the real Updater).
package app.ui.runtime;

import androidx.compose.runtime.Composer;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object block, Composer composer, Object value) {
        e0.w_2.B(block, composer, value);
    }
}
