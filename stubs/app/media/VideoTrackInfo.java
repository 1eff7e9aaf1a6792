// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo under a made-up name: one video track of a group, with
// whether it fits the viewport.
package app.media;

import F2.T_2;

public final class VideoTrackInfo {
    public final int rendererIndex;
    public final T_2 trackGroup;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final String tag;
    public final int adaptationSupport;
    public final boolean isWithinViewport;

    public VideoTrackInfo(int rendererIndex, T_2 trackGroup, int trackIndex, SelectionParameters parameters,
            int formatSupport, String tag, int adaptationSupport, boolean isWithinViewport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.tag = tag;
        this.adaptationSupport = adaptationSupport;
        this.isWithinViewport = isWithinViewport;
    }
}
