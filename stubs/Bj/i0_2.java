// Stand-in for media3's spatializer wrapper (DefaultTrackSelector's SpatializerWrapperV32) under its minified name:
// B says whether the device spatializes at all, C is the platform Spatializer.
package Bj;

import android.media.Spatializer;

public final class i0_2 {
    public final boolean B;
    public final Object C;

    public i0_2(Spatializer spatializer) {
        C = spatializer;
        B = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
    }
}
