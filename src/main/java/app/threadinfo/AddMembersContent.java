/*
 * Builds the add-members content for an AddMembersFragment as a two-argument function that always
 * returns Unit. Any kind other than 0 wraps a fresh kind-0 instance for the same fragment in
 * AppTheme.Apply, so the outer call runs first and the kind-0 body runs inside it. The kind-0 body
 * reads channel_id from the fragment's bundle. It then reuses or rebuilds a callback, a k3_2 and
 * an N_2 through the composer's L and k0 calls, and hands the N_2, the fragment and the id to
 * ComposeContentLambda with code 15.
 */
package app.threadinfo;

import a0.M_2;
import a0.N_2;
import a0.X2_2;
import a0.Z2_2;
import a0.a3_2;
import a0.k3_2;
import android.os.BaseBundle;
import app.chat.attachments.ComposeContentLambda;
import com.branelor.global.messages.ui.threadinfo.AddMembersFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import m0.c_2;
import theme.AppTheme;

public final class AddMembersContent implements Function2 {
    public final int kind;
    public final AddMembersFragment fragment;

    public AddMembersContent(AddMembersFragment addMembersFragment, int kind) {
        this.kind = kind;
        this.fragment = addMembersFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e0.k_2 composeScope = (e0.k_2) obj;
                // Both kinds call T() instead of their body only when the low two bits of the
                // second argument equal 2 and A() returns true; for example 6 & 3 is 2, so 6
                // defers to A(), while 3 & 3 is 3 and always builds the content.
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.o_2) composeScope).A()) {
                    AddMembersFragment addMembersFragment = this.fragment;
                    BaseBundle baseBundle = addMembersFragment.F;
                    // A null bundle and a missing channel_id key both leave string null, and the
                    // next lines turn that into the empty string, so ComposeContentLambda never
                    // receives null.
                    String string = baseBundle != null ? baseBundle.getString("channel_id") : null;
                    if (string == null) {
                        string = "";
                    }
                    s1.c_2 density = (s1.c_2) ((e0.o_2) composeScope).j(Q0.s0_2.h);
                    e0.o_2 composerImpl = (e0.o_2) composeScope;
                    composerImpl.Z(-582303972);
                    boolean changed = composerImpl.h(addMembersFragment);
                    Object remembered = composerImpl.L();
                    // The callback is rebuilt when h reports true for the fragment or when L
                    // returns e0.j_2.a; otherwise the AddMembersCallback returned by L is reused.
                    if (changed || remembered == e0.j_2.a) {
                        remembered = new AddMembersCallback(addMembersFragment, 0);
                        composerImpl.k0(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composerImpl.p(false);
                    Z2_2 sheetState = new Z2_2(density, function1, 16);
                    if ((2 & 1) != 0) {
                        a3_2 initialValue = a3_2.PartiallyExpanded;
                        sheetState = X2_2.a(false, M_2.A, initialValue, composerImpl, 0, 1);
                    }
                    Object rememberedHostState = composerImpl.L();
                    compose.runtime.W empty = e0.j_2.a;
                    // Unlike the callback, the k3_2 depends on nothing, so it is rebuilt only when
                    // L returns e0.j_2.a.
                    if (rememberedHostState == empty) {
                        rememberedHostState = new k3_2();
                        composerImpl.k0(rememberedHostState);
                    }
                    k3_2 hostState = (k3_2) rememberedHostState;
                    // The non-short-circuit | makes both f calls run every time, even when the
                    // first one already returns true.
                    boolean stateChanged = composerImpl.f(sheetState) | composerImpl.f(hostState);
                    Object rememberedScaffoldState = composerImpl.L();
                    if (stateChanged || rememberedScaffoldState == empty) {
                        rememberedScaffoldState = new N_2(sheetState, hostState);
                        composerImpl.k0(rememberedScaffoldState);
                    }
                    android.support.v4.media.session.a_2.c(c_2.d(1271248221, new ComposeContentLambda((N_2) rememberedScaffoldState, addMembersFragment, string, 15), composerImpl), composerImpl, 6);
                    break;
                } else {
                    ((e0.o_2) composeScope).T();
                    break;
                }
            default:
                e0.k_2 rootComposer = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.o_2) rootComposer).A()) {
                    AppTheme.Apply(c_2.d(-1235868207, new AddMembersContent(this.fragment, 0), rootComposer), rootComposer, 384);
                    break;
                } else {
                    ((e0.o_2) rootComposer).T();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
