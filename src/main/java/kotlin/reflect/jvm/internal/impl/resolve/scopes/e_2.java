/*
 * Abstract base exposing an int through a(), with toString printing the concrete subclass's simple
 * name.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

public abstract class e_2 {
    public abstract int a();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
