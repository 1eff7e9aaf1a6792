// Stand-in for Guava's CollectPreconditions (com.google.common.collect) under its minified name: d() is
// checkNonnegative, which Guava keeps package-private.
package Ak;

public final class q_2 {
    private q_2() {
    }

    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
