// Stand-in for kotlin.Unit under its minified name: `a` is the real Unit.INSTANCE (Unit is final, so this class
// only holds it; values that pass on are the real Unit).
package Is;

public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private z_2() {}
}
