/*
 * Implements b_2 by choosing what get builds from the int given at construction: 0 yields a new
 * ActivityScopedObject, any other value a new h_2.
 */
package app.di;

import Zn.b_2;
import scoped.ActivityScopedObject;
import Vn.h_2;

public final class SwitchingFactory implements b_2 {
    public final int type;

    public SwitchingFactory(int i) {
        this.type = i;
    }

    // Creates the dependency selected by the type index.
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ActivityScopedObject();
            default:
                return new h_2();
        }
    }
}
