// Stand-in for media3's SubtitleParser (androidx.media3.extractor.text.SubtitleParser) under its minified name: the
// parsers that the subtitle-parser factory hands out; each hands parsing on to the real media3 parser it holds.
package x3;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

public abstract class i_2 implements SubtitleParser {
    /** The real media3 parser that does the work. */
    protected abstract SubtitleParser parser();

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions outputOptions, Consumer<CuesWithTiming> output) {
        parser().parse(data, offset, length, outputOptions, output);
    }

    @Override
    public int getCueReplacementBehavior() {
        return parser().getCueReplacementBehavior();
    }

    @Override
    public void reset() {
        parser().reset();
    }
}
