// Stand-in for media3's Metadata.Entry (androidx.media3.common.Metadata.Entry) under its minified name.
package F2;

import androidx.media3.common.Metadata;

public interface F_2 extends Metadata.Entry {
}
