// Stand-in for media3's Assertions (androidx.media3.common.util.Assertions) under its minified name; `z` is media3's
// Log.w (androidx.media3.common.util.Log), merged into the same class.
package I2;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

public final class a_2 {
    /** checkState */
    public static void j(boolean expression) {
        Assertions.checkState(expression);
    }

    /** Log.w */
    public static void z(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
