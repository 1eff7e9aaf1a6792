// Stand-in for media3's PgsParser (androidx.media3.extractor.text.pgs.PgsParser) under its minified name (a merged class; kind 1 is the PGS parser): hands parsing on to the real parser.
package Fl;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.pgs.PgsParser;

public final class v_2 extends x3.i_2 {
    private final PgsParser parser;

    public v_2(int kind) {
        parser = new PgsParser();
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
