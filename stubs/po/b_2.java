// Stand-in for a merged class of no-argument Kotlin lambdas under its minified name, chosen by kind: kind 17 is the
// selection dialog's empty-selection callback, which does nothing.
package po;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<Unit> {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 17) {
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("po.b_2 kind " + kind);
    }
}
