// Stand-in for media3's TimestampAdjuster (androidx.media3.common.util.TimestampAdjuster) under its minified name.
// Field b mirrors getTimestampOffsetUs(); it is read under this object's monitor.
package I2;

import androidx.media3.common.util.TimestampAdjuster;

public final class y_2 {
    private final TimestampAdjuster adjuster;
    public long b;

    public y_2(long firstSampleTimestampUs) {
        adjuster = new TimestampAdjuster(firstSampleTimestampUs);
        b = adjuster.getTimestampOffsetUs();
    }

    /** adjustSampleTimestamp */
    public final synchronized long a(long timeUs) {
        long adjusted = adjuster.adjustSampleTimestamp(timeUs);
        b = adjuster.getTimestampOffsetUs();
        return adjusted;
    }

    /** adjustTsTimestamp */
    public final synchronized long b(long pts90Khz) {
        long adjusted = adjuster.adjustTsTimestamp(pts90Khz);
        b = adjuster.getTimestampOffsetUs();
        return adjusted;
    }
}
