// Stand-in for media3's TtmlParser (androidx.media3.extractor.text.ttml.TtmlParser) under its minified name: hands parsing on to the real parser.
package D3;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.ttml.TtmlParser;

public final class e_2 extends x3.i_2 {
    private final TtmlParser parser;

    public e_2() {
        parser = new TtmlParser();
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
