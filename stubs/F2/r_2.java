// Stand-in for media3's Format (androidx.media3.common.Format) under its minified name: the fields the app reads,
// taken from the real format it holds.
package F2;

import androidx.media3.common.Format;
import java.util.List;

public final class r_2 {
    public final Format format;
    /** channelCount */
    public final int D;
    /** sampleRate */
    public final int E;
    /** initializationData */
    public final List<byte[]> q;
    /** sampleMimeType */
    public final String n;
    /** width */
    public final int u;
    /** height */
    public final int v;

    public r_2(Format format) {
        this.format = format;
        D = format.channelCount;
        E = format.sampleRate;
        n = format.sampleMimeType;
        q = format.initializationData;
        u = format.width;
        v = format.height;
    }

    /** getPixelCount */
    public final int b() {
        return format.getPixelCount();
    }
}
