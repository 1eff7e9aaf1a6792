// Stand-in for media3's ExoTrackSelection (androidx.media3.exoplayer.trackselection) under a made-up name, over the
// minified TrackGroup (T_2) and Format (r_2).
package app.media;

import F2.T_2;
import F2.r_2;

public interface MediaTrackSelection {
    T_2 getTrackGroup();

    void onEnabled(boolean enabled);

    r_2 getFormat(int index);

    void onPrepare();

    int getFormatIndex(int index);

    void onRelease();

    int getSelectedIndex();

    r_2 getSelectedFormat();

    void onSpeedChanged(float speed);

    int indexOf(int index);

    int length();
}
