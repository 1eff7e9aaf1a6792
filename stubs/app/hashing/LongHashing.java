// Stand-in for Guava's Longs.hashCode (com.google.common.primitives.Longs) under a made-up name.
package app.hashing;

import com.google.common.primitives.Longs;

public final class LongHashing {
    public static int hash(long value) {
        return Longs.hashCode(value);
    }
}
