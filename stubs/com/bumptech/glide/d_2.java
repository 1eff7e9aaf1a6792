// Stand-in for Kotlin's collection helpers under a minified name (R8 merged them here).
package com.bumptech.glide;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class d_2 {
    /** listOf(vararg elements) */
    public static List i(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
