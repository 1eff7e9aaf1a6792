// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory under a made-up name: the track infos of one group.
package app.media;

import Ak.a0_2;
import F2.T_2;

public interface ScoreButtonClickListener {
    a0_2 selectTrack(int rendererIndex, T_2 trackGroup, int[] formatSupports);
}
