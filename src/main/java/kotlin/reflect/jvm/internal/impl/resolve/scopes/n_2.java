/*
 * Singleton p_2 subclass, held in b, whose classifier, function and variable name queries all
 * return EmptySet.INSTANCE, so it reports no names of any of those kinds.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import collections.EmptySet;

import java.util.Set;

public final class n_2 extends p_2 {
    public static final n_2 b;

    @Override
    public final Set getClassifierNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getFunctionNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getVariableNames() {
        return EmptySet.INSTANCE;
    }

    static {
        b = new n_2();
    }
}
