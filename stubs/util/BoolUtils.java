// Stand-in for Kotlin's `== true` on a nullable Boolean (Intrinsics.areEqual(value, Boolean.TRUE)) under a made-up name.
package util;

public final class BoolUtils {
    private BoolUtils() {}

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
