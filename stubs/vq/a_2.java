// Stand-in for a merged class of one-argument Kotlin lambdas under its minified name, chosen by kind: kinds 11 and 12
// are the selection dialog's default single- and multi-selection listeners, which do nothing.
package vq;

import kotlin.Unit;

public final class a_2 implements Td.f_2, eb.c_2 {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 11:
            case 12:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("vq.a_2 kind " + kind);
        }
    }
}
