/*
 * Publishes one shared i1_2 built from DefaultValueFactory.INSTANCE.
 */
package keyed;

import compose.runtime.i1_2;

public abstract class Defaults {
    public static final i1_2 DEFAULT = new i1_2(DefaultValueFactory.INSTANCE);
}
