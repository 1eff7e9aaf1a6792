// Stand-in for media3's AdaptiveTrackSelection.AdaptationCheckpoint under a made-up name: holds the real one.
package app.media;

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;

public final class BitrateShare {
    public final AdaptiveTrackSelection.AdaptationCheckpoint checkpoint;

    public BitrateShare(long totalBandwidth, long allocatedBandwidth) {
        checkpoint = new AdaptiveTrackSelection.AdaptationCheckpoint(totalBandwidth, allocatedBandwidth);
    }
}
