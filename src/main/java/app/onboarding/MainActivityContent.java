/*
 * Builds the main activity's Compose content in three nested levels picked by index. The default
 * level applies AppTheme around the index 1 content. Index 1 remembers three ActivityCallback
 * instances and passes them, together with the activity's view model and the index 0 content, to
 * w1_2.l. Index 0 hands a remembered ViewBindingLambda factory to v1.l_2.a. Each inner level is
 * wrapped through m0.c_2.d with a fixed key, so invoking the default level renders the whole tree.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import theme.AppTheme;
import com.branelor.app.main.activity.MainActivity;
import com.google.android.gms.internal.measurement.w1_2;

public final class MainActivityContent implements Function2 {
    public final int index;
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.k_2 composer = (e0.k_2) obj;
        compose.runtime.W empty = e0.j_2.a;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0: {
                // The low two bits of the changed flags decide skipping. Flags 6 give 6 & 3 = 2,
                // so the composer is asked whether it can skip, and if so T is called and nothing
                // is emitted. Flags 1 give 1, so the body always runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 skipCheck = (e0.o_2) composer;
                    if (skipCheck.A()) {
                        skipCheck.T();
                        return unit;
                    }
                }
                r0.s_2 modifier = androidx.compose.foundation.layout.c_2.c(r0.p_2.b, 1.0f);
                e0.o_2 composerImpl = (e0.o_2) composer;
                // Z and p(false) bracket a remembered value. The factory is rebuilt and stored
                // with k0 only when h reports that the activity changed or the slot holds the
                // empty marker; otherwise it survives recomposition.
                composerImpl.Z(-845535672);
                boolean changed = composerImpl.h(mainActivity);
                Object factory = composerImpl.L();
                if (changed || factory == empty) {
                    factory = new ViewBindingLambda(mainActivity, 0);
                    composerImpl.k0(factory);
                }
                composerImpl.p(false);
                v1.l_2.a((Function3) factory, modifier, null, composerImpl, 48);
                return unit;
            }
            case 1: {
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 skipCheck = (e0.o_2) composer;
                    if (skipCheck.A()) {
                        skipCheck.T();
                        return unit;
                    }
                }
                e0.o_2 composerImpl = (e0.o_2) composer;
                // Each callback is remembered the same way, in its own group with a distinct key.
                // The ActivityCallback index 0, 1 or 2 matches its position in the call below.
                composerImpl.Z(1426150064);
                boolean firstChanged = composerImpl.h(mainActivity);
                Object firstCached = composerImpl.L();
                if (firstChanged || firstCached == empty) {
                    firstCached = new ActivityCallback(mainActivity, 0);
                    composerImpl.k0(firstCached);
                }
                Function0 firstCallback = (Function0) firstCached;
                composerImpl.p(false);
                composerImpl.Z(1426154634);
                boolean secondChanged = composerImpl.h(mainActivity);
                Object secondCached = composerImpl.L();
                if (secondChanged || secondCached == empty) {
                    secondCached = new ActivityCallback(mainActivity, 1);
                    composerImpl.k0(secondCached);
                }
                Function0 secondCallback = (Function0) secondCached;
                composerImpl.p(false);
                composerImpl.Z(1426162219);
                boolean thirdChanged = composerImpl.h(mainActivity);
                Object thirdCached = composerImpl.L();
                if (thirdChanged || thirdCached == empty) {
                    thirdCached = new ActivityCallback(mainActivity, 2);
                    composerImpl.k0(thirdCached);
                }
                Function0 thirdCallback = (Function0) thirdCached;
                composerImpl.p(false);
                int stability = MainActivity.stability;
                w1_2.l(firstCallback, secondCallback, thirdCallback, mainActivity.getViewModel(), m0.c_2.d(-1562149666, new MainActivityContent(mainActivity, 0), composerImpl), composerImpl, 24576);
                return unit;
            }
            default: {
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 skipCheck = (e0.o_2) composer;
                    if (skipCheck.A()) {
                        skipCheck.T();
                        return unit;
                    }
                }
                // The theme receives 0L, 0L and false, and its body is the index 1 content, which
                // in turn contains index 0.
                AppTheme.apply(0L, 0L, false, m0.c_2.d(404285593, new MainActivityContent(mainActivity, 1), composer), composer, 3072);
                return unit;
            }
        }
    }
}
