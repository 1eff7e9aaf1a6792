// Stand-in for media3's MetadataInputBuffer (androidx.media3.extractor.metadata.MetadataInputBuffer) under its
// minified name: G is timeUs, J is subsampleOffsetUs, taken from the real buffer.
package j3;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

public final class a_2 {
    public final long G;
    public final long J;

    public a_2(MetadataInputBuffer buffer) {
        G = buffer.timeUs;
        J = buffer.subsampleOffsetUs;
    }
}
