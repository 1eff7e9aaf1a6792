// Stand-in for media3's Metadata.Entry (androidx.media3.common.Metadata.Entry) under a made-up name.
package app.metadata;

import androidx.media3.common.Metadata;

public interface MetadataEntry extends Metadata.Entry {
}
