// Access, from NestedScrollView's own package, to its package-private vertical scroll factor (for the minified
// member that app.bridge's NestedScrollView stand-ins hand on to).
package androidx.core.widget;

public final class NestedScrollViewAccess {
    private NestedScrollViewAccess() {
    }

    public static float verticalScrollFactor(NestedScrollView view) {
        return view.getVerticalScrollFactorCompat();
    }
}
