// Stand-in for a merged comparator under its minified name. Kind 9 orders media3 formats by decreasing bitrate.
package Cv;

import F2.r_2;
import java.util.Comparator;

public final class b_2 implements Comparator<Object> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((r_2) second).format.bitrate - ((r_2) first).format.bitrate;
    }
}
