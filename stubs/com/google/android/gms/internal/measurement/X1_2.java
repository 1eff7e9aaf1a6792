// Stand-in for a minified Kotlin collections helper: E0 is toCollection(ArrayList()), a new ArrayList of the items.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class X1_2 {
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> E0(Iterable<?> items) {
        return (ArrayList<T>) CollectionsKt.toCollection(items, new ArrayList<>());
    }
}
