// Stand-in for media3's Util (androidx.media3.common.util.Util) under a made-up name: level is its SDK_INT.
package app.common;

import androidx.media3.common.util.Util;

public final class EmitFunctionAdapter {
    public static final int level = Util.SDK_INT;
}
