// Stand-in for media3's Mp4WebvttParser (androidx.media3.extractor.text.webvtt.Mp4WebvttParser) under its minified name (a merged class; kind 0 is the MP4 WebVTT parser): hands parsing on to the real parser.
package G3;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser;

public final class a_2 extends x3.i_2 {
    private final Mp4WebvttParser parser;

    public a_2(int kind) {
        parser = new Mp4WebvttParser();
    }

    @Override
    protected SubtitleParser parser() {
        return parser;
    }
}
