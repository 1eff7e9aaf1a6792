// Stand-in for media3's SsaParser (androidx.media3.extractor.text.ssa.SsaParser) under its minified name: hands parsing on to the real parser.
package B3;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.ssa.SsaParser;

public final class b_2 extends x3.i_2 {
    private final SsaParser parser;

    public b_2(java.util.List<byte[]> initializationData) {
        parser = new SsaParser(initializationData);
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
