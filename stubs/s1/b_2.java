// Stand-in for Compose's ConstraintsKt (androidx.compose.ui.unit) under its minified name s1.b_2: each member hands on
// to the function it stands for.
package s1;

import androidx.compose.ui.unit.ConstraintsKt;

public final class b_2 {
    private b_2() {}

    /** createConstraints(minWidth, maxWidth, minHeight, maxHeight): the packed Constraints */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** throwInvalidConstraintsSizeException(size): a size too large for Constraints; never returns */
    public static int l(int size) {
        ConstraintsKt.throwInvalidConstraintsSizeException(size);
        throw new AssertionError();
    }
}
