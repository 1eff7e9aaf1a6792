// Access to Compose's AlignmentLine merge (internal to Compose's Kotlin module, public to Java), for the minified w1_2.M.
package androidx.compose.ui.layout;

public final class AlignmentLineMerge {
    private AlignmentLineMerge() {
    }

    public static int merge(AlignmentLine line, int position1, int position2) {
        return AlignmentLineKt.merge(line, position1, position2);
    }
}
