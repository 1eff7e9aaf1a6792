// Stand-in for Dagger's DoubleCheck (minified): a() makes a provider that creates its object once and then keeps it.
package Zn;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static b_2 a(b_2 delegate) {
        Provider<Object> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
