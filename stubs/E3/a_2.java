// Stand-in for media3's Tx3gParser (androidx.media3.extractor.text.tx3g.Tx3gParser) under its minified name: hands parsing on to the real parser.
package E3;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.tx3g.Tx3gParser;

public final class a_2 extends x3.i_2 {
    private final Tx3gParser parser;

    public a_2(java.util.List<byte[]> initializationData) {
        parser = new Tx3gParser(initializationData);
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
