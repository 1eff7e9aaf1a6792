// Stand-in for media3's Util (androidx.media3.common.util.Util) under its minified name.
package I2;

import androidx.media3.common.util.Util;

public final class B_2 {
    /** SDK_INT */
    public static final int a = Util.SDK_INT;

    /** ceilDivide */
    public static int e(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    /** getAudioTrackChannelConfig */
    public static int o(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
