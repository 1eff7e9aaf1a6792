// Stand-in for media3's DefaultTrackSelector under a made-up name: the spatializer wrapper and audio attributes that
// audio track selection reads.
package app.media;

import Bj.i0_2;
import F2.e_2;

public final class AudioTrackSelector {
    public final i0_2 spatializer;
    public final e_2 audioAttributes;

    public AudioTrackSelector(i0_2 spatializer, e_2 audioAttributes) {
        this.spatializer = spatializer;
        this.audioAttributes = audioAttributes;
    }
}
