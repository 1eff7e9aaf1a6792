// Stand-in for media3's WebvttParser (androidx.media3.extractor.text.webvtt.WebvttParser) under its minified name (a merged class; kind 4 is the WebVTT parser): hands parsing on to the real parser.
package Bj;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.WebvttParser;

public final class Y0_2 extends x3.i_2 {
    private final WebvttParser parser;

    public Y0_2(int kind) {
        parser = new WebvttParser();
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
