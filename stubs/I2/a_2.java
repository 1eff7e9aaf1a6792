// Stand-in for media3's Assertions (androidx.media3.common.util.Assertions) under its minified name.
package I2;

import androidx.media3.common.util.Assertions;

public final class a_2 {
    /** checkState */
    public static void j(boolean expression) {
        Assertions.checkState(expression);
    }
}
