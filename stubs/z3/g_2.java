// Stand-in for media3's DvbParser (androidx.media3.extractor.text.dvb.DvbParser) under its minified name: hands parsing on to the real parser.
package z3;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.dvb.DvbParser;

public final class g_2 extends x3.i_2 {
    private final DvbParser parser;

    public g_2(java.util.List<byte[]> initializationData) {
        parser = new DvbParser(initializationData);
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
