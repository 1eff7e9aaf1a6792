/*
 * Creates one instance when the class loads and publishes it in a; the class holds no other state.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

public final class m_2 {
    public static final m_2 a;

    static {
        a = new m_2();
    }
}
