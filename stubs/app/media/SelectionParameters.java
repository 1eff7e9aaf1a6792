// Stand-in for media3's DefaultTrackSelector.Parameters under a made-up name: the fields the app reads, from the real ones.
package app.media;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class SelectionParameters {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;
    public final boolean constrainChannelCount;

    public SelectionParameters(DefaultTrackSelector.Parameters parameters) {
        viewportWidth = parameters.viewportWidth;
        viewportHeight = parameters.viewportHeight;
        viewportOrientationMayChange = parameters.viewportOrientationMayChange;
        constrainChannelCount = parameters.constrainAudioChannelCountToDeviceCapabilities;
    }
}
