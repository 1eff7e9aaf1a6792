// Stand-in for Stream log's taggedLogger (io.getstream.log.StreamLogExtensionKt) and Kotlin's setOf(element) under a minified name.
package com.google.android.gms.internal.measurement;

import io.getstream.log.StreamLogExtensionKt;
import io.getstream.log.TaggedLogger;
import kotlin.Lazy;

public final class D1_2 {
    private D1_2() {}

    /** owner.taggedLogger(tag) */
    public static Lazy<TaggedLogger> N(Object owner, String tag) {
        return StreamLogExtensionKt.taggedLogger(owner, tag);
    }

    /** setOf(element) */
    public static <T> java.util.Set<T> K(T element) {
        return java.util.Collections.singleton(element);
    }
}
