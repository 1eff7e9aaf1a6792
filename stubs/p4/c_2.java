// Stand-in for a merged class of two-argument Kotlin lambdas under its minified name, chosen by kind: kind 6 is the
// selection dialog's default selection-changed listener, which does nothing.
package p4;

import kotlin.Unit;

public final class c_2 implements Td.e_2 {
    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object first, Object second) {
        if (kind == 6) {
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("p4.c_2 kind " + kind);
    }
}
