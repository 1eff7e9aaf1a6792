// Stand-in for Guava's ImmutableList.Builder (com.google.common.collect) under its minified name: hands on to the real one.
package Ak;

import com.google.common.collect.ImmutableList;

public final class D_2 extends A_2 {
    private final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    @Override
    public final D_2 a(Object element) {
        builder.add(element);
        return this;
    }

    /** build */
    public final a0_2 h() {
        return new a0_2(builder.build());
    }
}
