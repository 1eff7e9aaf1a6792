// Stand-in for media3's VobsubParser (androidx.media3.extractor.text.vobsub.VobsubParser) under its minified name (a
// merged class): its two scratch arrays and the cue builder that the caller fills from the IDX header; parsing is
// handed on to the real parser, given that header again as its initialization data.
package T4;

import F3.a_2;
import I2.s_2;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.vobsub.VobsubParser;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class l_2 extends x3.i_2 {
    /** scratch */
    public s_2 A;
    /** inflatedScratch */
    public s_2 B;
    /** cueBuilder */
    public a_2 C;
    private VobsubParser parser;

    @Override
    protected SubtitleParser parser() {
        if (parser == null) {
            StringBuilder idx = new StringBuilder();
            if (C != null && C.d != null) {
                idx.append("palette: ");
                for (int i = 0; i < C.d.length; i++) {
                    if (i > 0) idx.append(", ");
                    idx.append(String.format("%06x", C.d[i]));
                }
                idx.append('\n');
            }
            if (C != null && C.b) {
                idx.append("size: ").append(C.e).append('x').append(C.f).append('\n');
            }
            parser = new VobsubParser(Collections.singletonList(idx.toString().getBytes(StandardCharsets.UTF_8)));
        }
        return parser;
    }
}
