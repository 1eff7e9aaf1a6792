// Stand-in for a built Guava ImmutableList (com.google.common.collect.ImmutableList) under its minified name: holds it.
package Ak;

import com.google.common.collect.ImmutableList;

public final class a0_2 {
    public final ImmutableList<Object> list;

    public a0_2(ImmutableList<Object> list) {
        this.list = list;
    }
}
