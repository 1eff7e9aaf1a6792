// Stand-in for media3's SubripParser (androidx.media3.extractor.text.subrip.SubripParser) under its minified name: hands parsing on to the real parser.
package C3;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.subrip.SubripParser;

public final class a_2 extends x3.i_2 {
    private final SubripParser parser;

    public a_2() {
        parser = new SubripParser();
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
