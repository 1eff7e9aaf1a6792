// Stand-in for media3's Metadata (androidx.media3.common.Metadata) under its minified name: holds the real one.
package F2;

import androidx.media3.common.Metadata;

public final class G_2 {
    public final Metadata metadata;

    public G_2(F_2[] entries) {
        metadata = new Metadata(entries);
    }
}
