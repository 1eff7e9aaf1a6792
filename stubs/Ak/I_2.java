// Stand-in for Guava's ImmutableMap.Builder (com.google.common.collect) under its minified name: hands on to the real
// one (p is put, e is buildOrThrow).
package Ak;

import com.google.common.collect.ImmutableMap;

public final class I_2 {
    private final ImmutableMap.Builder<Object, Object> builder;

    public I_2(int expectedSize) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public final I_2 p(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public final f0_2 e() {
        return new f0_2(builder.buildOrThrow());
    }
}
