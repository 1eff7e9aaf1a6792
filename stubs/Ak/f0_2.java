// Stand-in for a built Guava ImmutableMap (com.google.common.collect.RegularImmutableMap) under its minified name:
// holds it.
package Ak;

import com.google.common.collect.ImmutableMap;

public final class f0_2 {
    public final ImmutableMap<Object, Object> map;

    public f0_2(ImmutableMap<Object, Object> map) {
        this.map = map;
    }
}
