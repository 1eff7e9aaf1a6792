// Stand-in for media3's SubtitleParser.Factory (androidx.media3.extractor.text.SubtitleParser.Factory) under its
// minified name: i (create), a (getCueReplacementBehavior) and f (supportsFormat) on the minified Format; the real
// factory methods hand on to them, so an implementation is a real factory.
package x3;

import F2.r_2;
import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

public interface g_2 extends SubtitleParser.Factory {
    i_2 i(r_2 format);

    int a(r_2 format);

    boolean f(r_2 format);

    @Override
    default SubtitleParser create(Format format) {
        return i(new r_2(format));
    }

    @Override
    default int getCueReplacementBehavior(Format format) {
        return a(new r_2(format));
    }

    @Override
    default boolean supportsFormat(Format format) {
        return f(new r_2(format));
    }
}
