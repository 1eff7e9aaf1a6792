// Stand-in for media3's Assertions.checkArgument (androidx.media3.common.util.Assertions) under a made-up name.
package app.common;

import androidx.media3.common.util.Assertions;

public final class Checks {
    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
