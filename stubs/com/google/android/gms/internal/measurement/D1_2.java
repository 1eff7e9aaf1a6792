// Stand-in for Stream log's taggedLogger (io.getstream.log.StreamLogExtensionKt) and Kotlin's setOf(element) under a minified name.
package com.google.android.gms.internal.measurement;

import io.getstream.log.StreamLogExtensionKt;
import io.getstream.log.TaggedLogger;
import kotlin.Lazy;

public final class D1_2 {
    private D1_2() {}

    /** owner.taggedLogger(tag) */
    public static base.LazyValue<TaggedLogger> N(Object owner, String tag) {
        Lazy<TaggedLogger> logger = StreamLogExtensionKt.taggedLogger(owner, tag);
        return new base.LazyValue<TaggedLogger>() {
            public TaggedLogger getValue() { return logger.getValue(); }
            public boolean isInitialized() { return logger.isInitialized(); }
        };
    }

    /** setOf(element) */
    public static <T> java.util.Set<T> K(T element) {
        return java.util.Collections.singleton(element);
    }
}
