/*
 * Acts as a two-argument composable whose body is picked by caseIndex, and each body is built
 * around the stored Function0. Some branches, such as 1, 3, 6 and 24, hand content straight to a
 * widget call. Cases 0, 2, 26 and 27 first wrap it in a SelectContactEvent cached on the composer.
 * Cases 4, 7, 9, 11, 13, 15, 17, 19, 21, 23 and the default nest a new instance one index lower
 * inside a keyed slot for F0_2.a, so outer and inner instances share the same content.
 */
package app.chat.attachments;

import G.y0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import a0.G2_2;

import Q0.s0_2;

import x6.F0_2;

/**
 * The first invoke argument must be a composer scope that is also an e0.o_2, and the second must
 * be a Number holding the flag word whose low two bits drive skipping.
 */
public final class PreviewContentLambda implements Function2 {
    /**
     * Selects the body in invoke. Values 0 to 28 have their own case, and any other value,
     * negative ones too, falls to the default, which nests case 28.
     */
    public final int caseIndex;
    /**
     * Callback used by every branch; the nesting branches pass it unchanged to the inner instance
     * they create.
     */
    public final Function0 content;

    public PreviewContentLambda(int caseIndex, Function0 function0) {
        this.caseIndex = caseIndex;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Marker compared by identity with the slot value read through L(), so an unfilled slot
        // forces the cached wrapper to be built.
        compose.runtime.W empty = e0.j_2.a;
        Function0 content = this.content;
        // Every branch, whether skipped or not, returns this single Unit value.
        Unit unit = Unit.a;
        // Each case first returns early when the composer allows skipping this group.
        switch (caseIndex) {
            case 0:
                e0.k_2 composeScope = (e0.k_2) obj;
                // A flag word of 2 or 6 masks to 2 and lets a skipping composer end the branch
                // early, while 0, 1 or 3 go on to compose.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl = (e0.o_2) composeScope;
                    if (composerImpl.A()) {
                        composerImpl.T();
                        return unit;
                    }
                }
                e0.o_2 composer = (e0.o_2) composeScope;
                // The modifier combines r0.p_2.b with the s1.m_2 value read from the composer
                // through s0_2.n.
                r0.s_2 modifier = pj.a_2.q0(r0.p_2.b, (s1.m_2) composer.j(s0_2.n));
                // Z with this key and p(false) below bracket the read and write of the cached
                // click handler.
                composer.Z(-641134917);
                boolean changed = composer.f(content);
                Object cached = composer.L();
                // SelectContactEvent(0) is rebuilt only when f reports that content differs from
                // what the composer last saw, or when the slot still holds the empty marker.
                // Otherwise, recompositions with the same content reuse the stored instance.
                if (changed || cached == empty) {
                    cached = new SelectContactEvent(0, content);
                    composer.k0(cached);
                }
                // The group is closed before the widget call, so it covers only the caching step.
                composer.p(false);
                // G2_2.k receives the cached handler rather than content itself, together with the
                // modifier and the shared PreviewComposables.buttonContent slot.
                G2_2.k((Function0) cached, modifier, false, null, PreviewComposables.buttonContent, composer, 196608, 28);
                return unit;
            case 1:
                e0.k_2 composeScope2 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl2 = (e0.o_2) composeScope2;
                    if (composerImpl2.A()) {
                        composerImpl2.T();
                        return unit;
                    }
                }
                y0_2 defaults = a0.P_2.a;
                // The colors come from a0.P_2.e, fed the l value of the cq.z_2 read from the local
                // cq.h_2.a_4, with the other two long arguments left at 0L.
                a0.O_2 colors = a0.P_2.e(0L, ((cq.z_2) ((e0.o_2) composeScope2).j(cq.h_2.a_4)).l, 0L, composeScope2, 13);
                m0.b_2 composableContent = Gp.c_2.a;
                // Case 1 passes content itself as G2_2.n's first argument, without a cached
                // wrapper, and uses slot Gp.c_2.a.
                G2_2.n(content, null, false, null, colors, null, composableContent, composeScope2, 805306368, 494);
                return unit;
            case 2:
                e0.k_2 composeScope3 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl3 = (e0.o_2) composeScope3;
                    if (composerImpl3.A()) {
                        composerImpl3.T();
                        return unit;
                    }
                }
                // Case 2 builds the same colors as case 1. Unlike case 1, it wraps content in a
                // cached SelectContactEvent(2) under its own group key, then calls G2_2.n with
                // slot Gp.c_2.b.
                y0_2 defaults2 = a0.P_2.a;
                e0.o_2 composer3 = (e0.o_2) composeScope3;
                a0.O_2 colors2 = a0.P_2.e(0L, ((cq.z_2) composer3.j(cq.h_2.a_4)).l, 0L, composeScope3, 13);
                composer3.Z(984698814);
                boolean changed2 = composer3.f(content);
                Object cached2 = composer3.L();
                if (changed2 || cached2 == empty) {
                    cached2 = new SelectContactEvent(2, content);
                    composer3.k0(cached2);
                }
                composer3.p(false);
                G2_2.n((Function0) cached2, null, false, null, colors2, null, Gp.c_2.b, composer3, 805306368, 494);
                return unit;
            case 3:
                e0.k_2 composeScope4 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl4 = (e0.o_2) composeScope4;
                    if (composerImpl4.A()) {
                        composerImpl4.T();
                        return unit;
                    }
                }
                // The fourth argument of l0.c_2.b is the g() value of the U.f0_2 held in local
                // U.h0_2.a, and content is passed straight through.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope4).j(U.h0_2.a)).g(), null, composeScope4, 0, 22);
                return unit;
            case 4:
                e0.k_2 composeScope5 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl5 = (e0.o_2) composeScope5;
                    if (composerImpl5.A()) {
                        composerImpl5.T();
                        return unit;
                    }
                }
                Id.I_2 slotContent = Id.I_2.a;
                // Case 4 nests case 3, and the inner instance shares content, so the l0.c_2.b call
                // of case 3 runs inside F0_2.a's slot.
                PreviewContentLambda previewContentLambda = new PreviewContentLambda(3, content);
                // m0.c_2.d ties the inner lambda to a fixed key under this scope. F0_2.a gets
                // Id.I_2.a as its first argument and the wrapped lambda as its seventh.
                F0_2.a(slotContent, null, 0L, 0.0f, null, null, m0.c_2.d(90732556, previewContentLambda, composeScope5), null, composeScope5, 1572870, 190);
                return unit;
            case 5:
                e0.k_2 composeScope6 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl6 = (e0.o_2) composeScope6;
                    if (composerImpl6.A()) {
                        composerImpl6.T();
                        return unit;
                    }
                }
                // Case 5 differs from the nesting cases: it wraps content in Id.Y_2(0, content)
                // rather than a PreviewContentLambda and hands the result to F0_2.b.
                F0_2.b(null, 0L, 0.0f, null, null, m0.c_2.d(-1043846423, new Id.Y_2(0, content), composeScope6), composeScope6, 196608, 31);
                return unit;
            case 6:
                e0.k_2 composeScope7 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl7 = (e0.o_2) composeScope7;
                    if (composerImpl7.A()) {
                        composerImpl7.T();
                        return unit;
                    }
                }
                // Case 6 repeats the call of case 3 and serves as the inner body that case 7
                // nests.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope7).j(U.h0_2.a)).g(), null, composeScope7, 0, 22);
                return unit;
            case 7:
                e0.k_2 composeScope8 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl8 = (e0.o_2) composeScope8;
                    if (composerImpl8.A()) {
                        composerImpl8.T();
                        return unit;
                    }
                }
                Id.K_2 slotContent2 = Id.K_2.a;
                // Case 7 nests case 6 under slot Id.K_2.a and its own m0.c_2.d key.
                PreviewContentLambda previewContentLambda2 = new PreviewContentLambda(6, content);
                F0_2.a(slotContent2, null, 0L, 0.0f, null, null, m0.c_2.d(1931947810, previewContentLambda2, composeScope8), null, composeScope8, 1572870, 190);
                return unit;
            case 8:
                e0.k_2 composeScope9 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl9 = (e0.o_2) composeScope9;
                    if (composerImpl9.A()) {
                        composerImpl9.T();
                        return unit;
                    }
                }
                // Case 8 is the inner body for case 9.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope9).j(U.h0_2.a)).g(), null, composeScope9, 0, 22);
                return unit;
            case 9:
                e0.k_2 composeScope10 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl10 = (e0.o_2) composeScope10;
                    if (composerImpl10.A()) {
                        composerImpl10.T();
                        return unit;
                    }
                }
                Id.L_2 slotContent3 = Id.L_2.a;
                // Case 9 nests case 8 with slot Id.L_2.a.
                PreviewContentLambda previewContentLambda3 = new PreviewContentLambda(8, content);
                F0_2.a(slotContent3, null, 0L, 0.0f, null, null, m0.c_2.d(1297915711, previewContentLambda3, composeScope10), null, composeScope10, 1572870, 190);
                return unit;
            case 10:
                e0.k_2 composeScope11 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl11 = (e0.o_2) composeScope11;
                    if (composerImpl11.A()) {
                        composerImpl11.T();
                        return unit;
                    }
                }
                // Case 10 is the inner body for case 11 and is identical to case 3.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope11).j(U.h0_2.a)).g(), null, composeScope11, 0, 22);
                return unit;
            case 11:
                e0.k_2 composeScope12 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl12 = (e0.o_2) composeScope12;
                    if (composerImpl12.A()) {
                        composerImpl12.T();
                        return unit;
                    }
                }
                Id.M_2 slotContent4 = Id.M_2.a;
                // Case 11 nests case 10 with slot Id.M_2.a. For example, new
                // PreviewContentLambda(11, c) ends up calling l0.c_2.b(c, ...) one composable
                // level down.
                PreviewContentLambda previewContentLambda4 = new PreviewContentLambda(10, content);
                F0_2.a(slotContent4, null, 0L, 0.0f, null, null, m0.c_2.d(1739683929, previewContentLambda4, composeScope12), null, composeScope12, 1572870, 190);
                return unit;
            case 12:
                e0.k_2 composeScope13 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl13 = (e0.o_2) composeScope13;
                    if (composerImpl13.A()) {
                        composerImpl13.T();
                        return unit;
                    }
                }
                // Case 12 is the inner body for case 13.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope13).j(U.h0_2.a)).g(), null, composeScope13, 0, 22);
                return unit;
            case 13:
                e0.k_2 composeScope14 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl14 = (e0.o_2) composeScope14;
                    if (composerImpl14.A()) {
                        composerImpl14.T();
                        return unit;
                    }
                }
                Id.N_2 slotContent5 = Id.N_2.a;
                // Case 13 nests case 12 with slot Id.N_2.a.
                PreviewContentLambda previewContentLambda5 = new PreviewContentLambda(12, content);
                F0_2.a(slotContent5, null, 0L, 0.0f, null, null, m0.c_2.d(-211861388, previewContentLambda5, composeScope14), null, composeScope14, 1572870, 190);
                return unit;
            case 14:
                e0.k_2 composeScope15 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl15 = (e0.o_2) composeScope15;
                    if (composerImpl15.A()) {
                        composerImpl15.T();
                        return unit;
                    }
                }
                // Case 14 is the inner body for case 15.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope15).j(U.h0_2.a)).g(), null, composeScope15, 0, 22);
                return unit;
            case 15:
                e0.k_2 composeScope16 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl16 = (e0.o_2) composeScope16;
                    if (composerImpl16.A()) {
                        composerImpl16.T();
                        return unit;
                    }
                }
                Id.O_2 slotContent6 = Id.O_2.a;
                // Case 15 nests case 14 with slot Id.O_2.a.
                PreviewContentLambda previewContentLambda6 = new PreviewContentLambda(14, content);
                F0_2.a(slotContent6, null, 0L, 0.0f, null, null, m0.c_2.d(1464967904, previewContentLambda6, composeScope16), null, composeScope16, 1572870, 190);
                return unit;
            case 16:
                e0.k_2 composeScope17 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl17 = (e0.o_2) composeScope17;
                    if (composerImpl17.A()) {
                        composerImpl17.T();
                        return unit;
                    }
                }
                // Case 16 is the inner body for case 17.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope17).j(U.h0_2.a)).g(), null, composeScope17, 0, 22);
                return unit;
            case 17:
                e0.k_2 composeScope18 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl18 = (e0.o_2) composeScope18;
                    if (composerImpl18.A()) {
                        composerImpl18.T();
                        return unit;
                    }
                }
                Id.P_2 slotContent7 = Id.P_2.a;
                // Case 17 nests case 16 with slot Id.P_2.a.
                PreviewContentLambda previewContentLambda7 = new PreviewContentLambda(16, content);
                F0_2.a(slotContent7, null, 0L, 0.0f, null, null, m0.c_2.d(-515880826, previewContentLambda7, composeScope18), null, composeScope18, 1572870, 190);
                return unit;
            case 18:
                e0.k_2 composeScope19 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl19 = (e0.o_2) composeScope19;
                    if (composerImpl19.A()) {
                        composerImpl19.T();
                        return unit;
                    }
                }
                // Case 18 is the inner body for case 19.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope19).j(U.h0_2.a)).g(), null, composeScope19, 0, 22);
                return unit;
            case 19:
                e0.k_2 composeScope20 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl20 = (e0.o_2) composeScope20;
                    if (composerImpl20.A()) {
                        composerImpl20.T();
                        return unit;
                    }
                }
                Id.Q_2 slotContent8 = Id.Q_2.a;
                // Case 19 nests case 18 with slot Id.Q_2.a.
                PreviewContentLambda previewContentLambda8 = new PreviewContentLambda(18, content);
                F0_2.a(slotContent8, null, 0L, 0.0f, null, null, m0.c_2.d(492252572, previewContentLambda8, composeScope20), null, composeScope20, 1572870, 190);
                return unit;
            case 20:
                e0.k_2 composeScope21 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl21 = (e0.o_2) composeScope21;
                    if (composerImpl21.A()) {
                        composerImpl21.T();
                        return unit;
                    }
                }
                // Case 20 is the inner body for case 21.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope21).j(U.h0_2.a)).g(), null, composeScope21, 0, 22);
                return unit;
            case 21:
                e0.k_2 composeScope22 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl22 = (e0.o_2) composeScope22;
                    if (composerImpl22.A()) {
                        composerImpl22.T();
                        return unit;
                    }
                }
                Id.S_2 slotContent9 = Id.S_2.a;
                // Case 21 nests case 20 with slot Id.S_2.a.
                PreviewContentLambda previewContentLambda9 = new PreviewContentLambda(20, content);
                F0_2.a(slotContent9, null, 0L, 0.0f, null, null, m0.c_2.d(-1279974442, previewContentLambda9, composeScope22), null, composeScope22, 1572870, 190);
                return unit;
            case 22:
                e0.k_2 composeScope23 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl23 = (e0.o_2) composeScope23;
                    if (composerImpl23.A()) {
                        composerImpl23.T();
                        return unit;
                    }
                }
                // Case 22 is the inner body for case 23.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope23).j(U.h0_2.a)).g(), null, composeScope23, 0, 22);
                return unit;
            case 23:
                e0.k_2 composeScope24 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl24 = (e0.o_2) composeScope24;
                    if (composerImpl24.A()) {
                        composerImpl24.T();
                        return unit;
                    }
                }
                Id.T_2 slotContent10 = Id.T_2.a;
                // Case 23 nests case 22 with slot Id.T_2.a. It is the last nesting case before the
                // run of 24 to 28, which call their widgets directly.
                PreviewContentLambda previewContentLambda10 = new PreviewContentLambda(22, content);
                F0_2.a(slotContent10, null, 0L, 0.0f, null, null, m0.c_2.d(1366681349, previewContentLambda10, composeScope24), null, composeScope24, 1572870, 190);
                return unit;
            case 24:
                e0.k_2 composeScope25 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl25 = (e0.o_2) composeScope25;
                    if (composerImpl25.A()) {
                        composerImpl25.T();
                        return unit;
                    }
                }
                // Case 24 hands content directly to i2.b_2.d with zero flags and no cached
                // wrapper.
                i2.b_2.d(content, composeScope25, 0);
                return unit;
            case 25:
                e0.k_2 composeScope26 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl26 = (e0.o_2) composeScope26;
                    if (composerImpl26.A()) {
                        composerImpl26.T();
                        return unit;
                    }
                }
                // Case 25 makes the same call as case 3, but no case here creates an instance with
                // index 25.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope26).j(U.h0_2.a)).g(), null, composeScope26, 0, 22);
                return unit;
            case 26:
                e0.k_2 composeScope27 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl27 = (e0.o_2) composeScope27;
                    if (composerImpl27.A()) {
                        composerImpl27.T();
                        return unit;
                    }
                }
                e0.o_2 composer27 = (e0.o_2) composeScope27;
                // Cases 26 and 27 differ only in three things: the group key, the wrapper index
                // (18 or 19) and the slot (Kd.e_2.a or Kd.e_2.b) passed to gi.V.m.
                composer27.Z(1106541657);
                boolean changed3 = composer27.f(content);
                Object cached3 = composer27.L();
                if (changed3 || cached3 == empty) {
                    cached3 = new SelectContactEvent(18, content);
                    composer27.k0(cached3);
                }
                composer27.p(false);
                // gi.V.m gets the cached wrapper first and Kd.e_2.a fourth, with the two arguments
                // between them left null.
                gi.V.m((Function0) cached3, null, null, Kd.e_2.a, composer27, 805306368, 510);
                return unit;
            case 27:
                e0.k_2 composeScope28 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl28 = (e0.o_2) composeScope28;
                    if (composerImpl28.A()) {
                        composerImpl28.T();
                        return unit;
                    }
                }
                e0.o_2 composer28 = (e0.o_2) composeScope28;
                // A key separate from the one in case 26 keeps the cached SelectContactEvent(19)
                // in its own group.
                composer28.Z(1106536377);
                boolean changed4 = composer28.f(content);
                Object cached4 = composer28.L();
                if (changed4 || cached4 == empty) {
                    cached4 = new SelectContactEvent(19, content);
                    composer28.k0(cached4);
                }
                composer28.p(false);
                gi.V.m((Function0) cached4, null, null, Kd.e_2.b, composer28, 805306368, 510);
                return unit;
            case 28:
                e0.k_2 composeScope29 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl29 = (e0.o_2) composeScope29;
                    if (composerImpl29.A()) {
                        composerImpl29.T();
                        return unit;
                    }
                }
                // Case 28 is the inner body that the default branch nests.
                l0.c_2.b(content, null, false, ((U.f0_2) ((e0.o_2) composeScope29).j(U.h0_2.a)).g(), null, composeScope29, 0, 22);
                return unit;
            // Reached by any caseIndex above 28 or below 0. For example, 29 builds
            // PreviewContentLambda(28, content), whose body calls l0.c_2.b one level down under
            // slot Ld.d_2.a.
            default:
                e0.k_2 composeScope30 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl30 = (e0.o_2) composeScope30;
                    if (composerImpl30.A()) {
                        composerImpl30.T();
                        return unit;
                    }
                }
                Ld.d_2 slotContent11 = Ld.d_2.a;
                PreviewContentLambda previewContentLambda11 = new PreviewContentLambda(28, content);
                F0_2.a(slotContent11, null, 0L, 0.0f, null, null, m0.c_2.d(-551069955, previewContentLambda11, composeScope30), null, composeScope30, 1572870, 190);
                return unit;
        }
    }
}
