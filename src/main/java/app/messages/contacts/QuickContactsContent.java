/*
 * Builds layered composable content for a QuickContactsFragment, chosen by index. The default
 * branch passes a new index-1 instance to ScreenWrapper.wrap, and index 1 passes a new index-0
 * instance to android.support.v4.media.session.a_2.c, so invoking the default reaches index 0
 * through two layers. Index 0 gathers five callbacks, four of them built from the fragment, and
 * passes them to com.bumptech.glide.c_2.f.
 */
package app.messages.contacts;

import com.branelor.global.messages.ui.contacts.QuickContactsFragment;

import androidx.compose.runtime.Composer;
import app.callbacks.DispatchingFunction;
import app.screen.ScreenWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickContactsContent implements Function2 {
    /**
     * Any value other than 0 or 1 takes the default branch.
     */
    public final int index;
    public final QuickContactsFragment fragment;

    public QuickContactsContent(QuickContactsFragment quickContactsFragment, int index) {
        this.index = index;
        this.fragment = quickContactsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // index 0 renders the screen itself, 1 and 2 wrap the next lower level
        switch (this.index) {
            case 0:
                Composer composeScope = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // A() is consulted only when the low two bits of the int argument are 2, and if it
                // returns true, T() runs and nothing is built; for example 2 or 6 qualify, while 3
                // or 4 do not.
                if ((iIntValue & 3) == 2) {
                    e0.o_2 composerImpl = (e0.o_2) composeScope;
                    if (composerImpl.A()) {
                        composerImpl.T();
                        return Unit.INSTANCE;
                    }
                }
                e0.o_2 composerImpl2 = (e0.o_2) composeScope;
                composerImpl2.Z(590290195);
                QuickContactsFragment quickContactsFragment = this.fragment;
                boolean zChanged = composerImpl2.h(quickContactsFragment);
                Object dispatchingFunction = composerImpl2.L();
                Object obj3 = e0.j_2.a;
                // A new DispatchingFunction is built and handed to k0 only when h returns true for
                // the fragment or L returns the e0.j_2.a object; otherwise the object from L is
                // reused as is.
                if (zChanged || dispatchingFunction == obj3) {
                    dispatchingFunction = new DispatchingFunction(quickContactsFragment, 10);
                    composerImpl2.k0(dispatchingFunction);
                }
                Function2 function2 = (Function2) dispatchingFunction;
                // QuickContactsIgnore takes nothing from the fragment, so it is created only when the
                // resolved value equals e0.j_2.a and is kept even if the fragment changes.
                Object obj4 = r2.p_2.j(590326273, composerImpl2, false);
                if (obj4 == obj3) {
                    obj4 = new QuickContactsIgnore();
                    composerImpl2.k0(obj4);
                }
                Function1 function1 = (Function1) obj4;
                composerImpl2.p(false);
                // Each fragment-bound block follows the same pattern: Z with its own constant, the
                // h and L test, then p(false); keep each Z paired with its p(false) when adding or
                // removing a callback.
                composerImpl2.Z(590329714);
                boolean zChanged2 = composerImpl2.h(quickContactsFragment);
                Object quickContactsNavHandler = composerImpl2.L();
                if (zChanged2 || quickContactsNavHandler == obj3) {
                    // The second argument tells the two handlers apart: 0 here for the fourth
                    // argument of c_2.f, 1 further down for the sixth.
                    quickContactsNavHandler = new QuickContactsNavHandler(quickContactsFragment, 0);
                    composerImpl2.k0(quickContactsNavHandler);
                }
                Function1 function12 = (Function1) quickContactsNavHandler;
                composerImpl2.p(false);
                composerImpl2.Z(590322554);
                boolean zChanged3 = composerImpl2.h(quickContactsFragment);
                Object lambdaDispatcher = composerImpl2.L();
                if (zChanged3 || lambdaDispatcher == obj3) {
                    lambdaDispatcher = new QuickContactsBack(quickContactsFragment);
                    composerImpl2.k0(lambdaDispatcher);
                }
                Function0 function0 = (Function0) lambdaDispatcher;
                composerImpl2.p(false);
                composerImpl2.Z(590343087);
                boolean zChanged4 = composerImpl2.h(quickContactsFragment);
                Object quickContactsNavHandler2 = composerImpl2.L();
                if (zChanged4 || quickContactsNavHandler2 == obj3) {
                    quickContactsNavHandler2 = new QuickContactsNavHandler(quickContactsFragment, 1);
                    composerImpl2.k0(quickContactsNavHandler2);
                }
                Function1 function13 = (Function1) quickContactsNavHandler2;
                composerImpl2.p(false);
                // The first argument is true, the five callbacks follow in order, then null, null,
                // false, null, the composer, 390 and 960.
                com.bumptech.glide.c_2.f(true, function2, function1, function12, function0, function13, null, null, false, null, composerImpl2, 390, 960);
                return Unit.INSTANCE;
            case 1:
                Composer composeScope2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2) {
                    e0.o_2 composerImpl3 = (e0.o_2) composeScope2;
                    if (composerImpl3.A()) {
                        composerImpl3.T();
                        return Unit.INSTANCE;
                    }
                }
                // m0.c_2.d receives a fixed constant and a new index-0 instance, and its result
                // goes to a_2.c with 6.
                android.support.v4.media.session.a_2.c(m0.c_2.d(-392220108, new QuickContactsContent(this.fragment, 0), composeScope2), composeScope2, 6);
                return Unit.INSTANCE;
            default:
                Composer composeScope3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) == 2) {
                    e0.o_2 composerImpl4 = (e0.o_2) composeScope3;
                    if (composerImpl4.A()) {
                        composerImpl4.T();
                        return Unit.INSTANCE;
                    }
                }
                // Same shape one level up: a new index-1 instance goes through m0.c_2.d and then
                // to ScreenWrapper.wrap with 384.
                ScreenWrapper.wrap(m0.c_2.d(-1143322456, new QuickContactsContent(this.fragment, 1), composeScope3), composeScope3, 384);
                return Unit.INSTANCE;
        }
    }
}
