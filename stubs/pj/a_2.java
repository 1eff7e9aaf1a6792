// Stand-in for Kotlin's lazy(initializer) and lazy(mode, initializer) (kotlin.LazyKt) under its minified name.
package pj;

import Is.n_2;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {}

    /** lazy(initializer): synchronized lazy value. */
    public static <T> n_2<T> n0(Function0<? extends T> initializer) {
        return new n_2<>(kotlin.LazyKt.lazy(initializer));
    }

    /** lazy(mode, initializer). */
    public static <T> n_2<T> m0(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new n_2<>(kotlin.LazyKt.lazy(mode, initializer));
    }
}
