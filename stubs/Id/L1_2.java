// Stand-in for media3's SimpleMetadataDecoder (androidx.media3.extractor.metadata.SimpleMetadataDecoder) under its
// minified name: the real decoder checks the buffer and hands it to r.
package Id;

import F2.G_2;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import j3.a_2;
import java.nio.ByteBuffer;

public abstract class L1_2 extends SimpleMetadataDecoder {

    public abstract G_2 r(a_2 inputBuffer, ByteBuffer buffer);

    @Override
    protected final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        return r(new a_2(inputBuffer), buffer).metadata;
    }
}
