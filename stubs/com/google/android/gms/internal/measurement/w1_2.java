// Stand-in for a minified helper class (merged top-level functions) under its minified name: M is Compose's
// AlignmentLine merge (the line's merger over two positions), handing on to the real one.
package com.google.android.gms.internal.measurement;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.AlignmentLineKt;

public final class w1_2 {
    private w1_2() {
    }

    public static int M(AlignmentLine line, int position1, int position2) {
        return AlignmentLineKt.merge(line, position1, position2);
    }
}
