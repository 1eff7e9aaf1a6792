/*
 * Singleton e_2 whose a() returns 0 unconditionally.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

public final class d_2 extends e_2 {
    public static final d_2 a;

    @Override
    public final int a() {
        return 0;
    }

    static {
        a = new d_2();
    }
}
