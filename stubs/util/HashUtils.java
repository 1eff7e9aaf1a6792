// Stand-in for the hash step of generated hashCode()s under a made-up name (the minified r2.p_2.i): combine(flag, hash,
// multiplier) is (hash + the flag's hash) * multiplier.
package util;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(boolean flag, int hash, int multiplier) {
        return r2.p_2.i(flag, hash, multiplier);
    }
}
