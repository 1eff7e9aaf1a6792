// Stand-in for media3's DefaultTrackSelector.AudioTrackInfo under a made-up name: one audio track of a group, with the
// predicate for its channel count and the group's support level.
package app.media;

import F2.T_2;

public final class AudioTrackInfo {
    public final int rendererIndex;
    public final T_2 trackGroup;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final boolean hasMappedVideoTracks;
    public final SpatialAudioPredicate withinChannelCountConstraints;
    public final int groupSupport;

    public AudioTrackInfo(int rendererIndex, T_2 trackGroup, int trackIndex, SelectionParameters parameters,
            int formatSupport, boolean hasMappedVideoTracks, SpatialAudioPredicate withinChannelCountConstraints,
            int groupSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.hasMappedVideoTracks = hasMappedVideoTracks;
        this.withinChannelCountConstraints = withinChannelCountConstraints;
        this.groupSupport = groupSupport;
    }
}
