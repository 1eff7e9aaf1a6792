// Access, from ScrimInsetsFrameLayout's own package, to its package-private insets and foreground and its protected
// onInsetsChanged (for the minified members that app.bridge's ScrimInsetsFrameLayout stand-ins hand on to).
package com.google.android.material.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.view.WindowInsetsCompat;

public final class ScrimInsetsAccess {
    private ScrimInsetsAccess() {
    }

    public static Rect insets(ScrimInsetsFrameLayout layout) {
        return layout.insets;
    }

    public static void setInsets(ScrimInsetsFrameLayout layout, Rect insets) {
        layout.insets = insets;
    }

    public static Drawable insetForeground(ScrimInsetsFrameLayout layout) {
        return layout.insetForeground;
    }

    public static void onInsetsChanged(ScrimInsetsFrameLayout layout, WindowInsetsCompat insets) {
        layout.onInsetsChanged(insets);
    }
}
