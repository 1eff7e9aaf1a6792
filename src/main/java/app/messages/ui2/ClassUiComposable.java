/*
 * Captures the arguments of one composable call so that the call can be made again later with a
 * fresh composition scope. The constructor stores three untyped arguments, two booleans, a flags
 * word, a defaults word and a variant selector. invoke casts the three arguments to the types the
 * chosen target expects and forwards them with the scope from its first argument. Its second
 * argument is never read.
 */
package app.messages.ui2;

import widgets.SyncSource;
import com.branelor.global.messages.ui.models.BranelorClassUI;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import modifiers.Modifier;
import compose.runtime.ComposeRuntime;
import compose.runtime.ComposeScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2;
import base.Unit;

/**
 * Recomposition callback shared by two composables. Variant 0 calls a_2.g with Function2,
 * Function0 and SyncSource, and other values call q_2.k with BranelorClassUI, Modifier and
 * Function1.
 */
public final class ClassUiComposable implements Function2 {

    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final int flags;

    /**
     * Passed through unchanged as the final argument, whichever target runs.
     */
    public final int defaults;

    /**
     * The variant comes last in the parameter list, after flags and defaults, even though it is
     * stored first.
     */
    public ClassUiComposable(Object obj, Object obj2, Object obj3, boolean z, boolean z2, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Bit 0 is forced on before the flags are handed over: flags 6 become 7, and flags
                // 7 stay 7.
                int changed = ComposeRuntime.updateFlags(this.flags | 1);
                android.support.v4.media.session.a_2.g((Function2) this.first, (Function0) this.second, (SyncSource) this.third, this.firstFlag, this.secondFlag, (ComposeScope) obj, changed, this.defaults);
                return Unit.INSTANCE;
            default:
                int changed2 = ComposeRuntime.updateFlags(this.flags | 1);
                q_2.k((BranelorClassUI) this.first, (Modifier) this.second, (Function1) this.third, this.firstFlag, this.secondFlag, (ComposeScope) obj, changed2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
