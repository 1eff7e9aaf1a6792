/*
 * Singleton e_2 whose a() returns b, computed once at class load as the bits of g_2.k with those
 * of g_2.i and g_2.j cleared.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

public final class c_2 extends e_2 {
    public static final c_2 a;
    public static final int b;

    @Override
    public final int a() {
        return b;
    }

    static {
        a = new c_2();
        b = g_2.k & ~(g_2.i | g_2.j);
    }
}
