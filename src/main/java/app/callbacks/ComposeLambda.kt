/*
 * Turns one captured value and an integer kind into a callable that takes two arguments and
 * returns nothing. invoke switches on kind and casts target to the type that branch needs, so a
 * wrong pairing fails with ClassCastException only when invoke runs. Kind 0 forwards an Attachment
 * and a progress number to the target. Every other branch treats arg0 as a composer and arg1 as a
 * flags number, may leave early through T(), and otherwise emits text, icons or nested layout.
 * Where a branch opens nodes with d0, it closes them with the same number of p(true) calls at its
 * end.
 */
package app.callbacks

import G.E0_2

import Id.s3_2

import U.A1_2
import U.I2_2
import U.J2_2
import U.K2_2
import U.z1_2

import a0.G2_2
import a0.V3_2
import a0.h3
import a0.k3_2
import a0.t4_2
import a0.u1_2
import a0.w4_2

import android.os.Build
import android.os.Parcelable

import com.branelor.app.navigation.MainNavigationKt
import com.branelor.global.messages.ui.media.MediaFilesDisplayFragment
import com.branelor.global.messages.ui.media.MediaGalleryFragment
import com.branelor.global.messages.ui.messagethread.MessageThreadFragment
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.branelor.media.settings.ui.compose.AccountSettingsScreenKt

import io.getstream.chat.android.models.Attachment

/**
 * Shared body for many composable content lambdas; [kind] selects the body and [target] is its captured value.
 */
class ComposeLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Unit> {

    /**
     * The list-only constructor fixes kind to 26. That branch casts target to List, shows an
     * empty-state text when it is empty, and otherwise reads each element as ge.f_2.
     */
    constructor(list: List<*>) : this(list, 26)

    /**
     * Kind 25 reads a ge.d_2 from target. It emits an outer column holding text e in style i, then
     * an inner column holding a formatted line built from i and h and the text d in style l. Two
     * nodes are opened here, so the two p(true) calls at the end must stay paired with them.
     */
    private fun detailsCard(arg0: Any?, arg1: Any?) {
        val composer = arg0 as e0.k_2
        // The early exit depends on bits of arg1. A() is consulted only when arg1 and 3 equals 2.
        // For example, arg1 = 6 gives 2 and may take the T() exit, while arg1 = 7 gives 3 and
        // always draws. Every composable branch below repeats this check before doing anything
        // else.
        if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
            composer.T()
            return
        }
        // The 8f spacing and 16f padding are reused by the inner column. Changing either value
        // here also changes the inner column's gap or padding.
        val spacing = 8f
        val arrangement = G.m_2.g(spacing)
        val emptyModifier = r0.p_2.b
        val padding = 16f
        val modifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.a_2.l(emptyModifier, padding), 1.0f
        )
        val horizontalAlignment = r0.d_2.M
        val measurePolicy = G.A_2.a(arrangement, horizontalAlignment, composer, 6)
        composer as e0.o_2
        // P and l() are read before d0() opens the node. The inner node re-reads both after the
        // outer node is fully set up, so each node gets its own values.
        val compositeKeyHash = composer.P
        val localMap = composer.l()
        val materialized = r0.a_2.d(composer, modifier)
        val constructor = P0.k_2.b
        composer.d0()
        // O selects the opening path. When O is set, k receives the constructor; otherwise n0() is
        // called. The writes through e0.w_2.B below run on either path.
        if (composer.O) composer.k(constructor) else composer.n0()
        val setMeasurePolicy = P0.k_2.f
        e0.w_2.B(setMeasurePolicy, composer, measurePolicy)
        val setLocalMap = P0.k_2.e
        e0.w_2.B(setLocalMap, composer, localMap)
        val setCompositeKeyHash = P0.k_2.g
        // The key hash is written only when O is set or L() returns something other than the hash
        // read earlier. With O false and L() equal to that hash, the x call is skipped.
        if (composer.O || composer.L() != compositeKeyHash) {
            r2.p_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = P0.k_2.d
        e0.w_2.B(setModifier, composer, materialized)
        // Target must be a ge.d_2 here; any other value throws at this cast, after the outer node
        // has already been opened.
        val details = target as ge.d_2
        val typographyLocal = K2_2.b
        val headerStyle = (composer.j(typographyLocal) as J2_2).i
        I2_2.b(details.e, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65534)
        val innerModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.a_2.l(
                Z_2.u(emptyModifier, 1f, B6.c_2.i, (composer.j(A1_2.a) as z1_2).a), padding
            ), 1.0f
        )
        val innerPolicy = G.A_2.a(G.m_2.g(spacing), horizontalAlignment, composer, 6)
        val innerKeyHash = composer.P
        val innerLocalMap = composer.l()
        val innerMaterialized = r0.a_2.d(composer, innerModifier)
        composer.d0()
        if (composer.O) composer.k(constructor) else composer.n0()
        e0.w_2.B(setMeasurePolicy, composer, innerPolicy)
        e0.w_2.B(setLocalMap, composer, innerLocalMap)
        if (composer.O || composer.L() != innerKeyHash) {
            r2.p_2.x(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
        }
        e0.w_2.B(setModifier, composer, innerMaterialized)
        // Resource 2132018519 takes two format arguments, filled in the order i then h. Kind 24
        // uses the same resource, filled with g then c.
        val formatArgs = arrayOf<Any?>(details.i, details.h)
        I2_2.b(
            hl.u0_2.M(2132018519, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            (composer.j(typographyLocal) as J2_2).i, composer, 0, 0, 65534
        )
        val bodyStyle = (composer.j(typographyLocal) as J2_2).l
        // The body text passes 2 and 3 in the slots after the colour arguments, with trailing
        // numbers 3120 and 55294. singleLineTitle uses the same layout but passes 1 where this
        // passes 3.
        I2_2.b(details.d, null, 0L, 0L, null, 0L, null, 0L, 2, false, 3, 0, null, bodyStyle, composer, 0, 3120, 55294)
        // The first p(true) closes the inner column and the second closes the outer one, matching
        // the two d0 calls above.
        composer.p(true)
        composer.p(true)
    }

    /**
     * Kind 27 draws the string a of an m9.l_2 target, in style b from the typography read through
     * K2_2.b.
     */
    private fun singleLineTitle(arg0: Any?, arg1: Any?) {
        val composer = arg0 as e0.k_2
        if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
            composer.T()
            return
        }
        val title = (target as m9.l_2).a
        val typographyLocal = K2_2.b
        I2_2.b(
            title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
            ((composer as e0.o_2).j(typographyLocal) as J2_2).b, composer, 0, 3120, 55294
        )
    }

    /**
     * Kind 28 picks one of two string resources from the boolean c of a qd.f_2 target. True gives
     * 2132017287 and false gives 2132017277; the chosen text is drawn in style e.
     */
    private fun statusLabel(arg0: Any?, arg1: Any?) {
        val composer = arg0 as e0.k_2
        if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
            composer.T()
            return
        }
        val label = hl.u0_2.N(composer, if ((target as qd.f_2).c) 2132017287 else 2132017277)
        val typographyLocal = K2_2.b
        I2_2.b(
            label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            ((composer as e0.o_2).j(typographyLocal) as J2_2).e, composer, 0, 0, 65534
        )
    }

    /**
     * Kind is fixed at construction, so one instance always runs the same branch. Any kind without
     * its own branch reaches the final else, which needs a gd.d_2 target. Kinds 25, 27 and 28
     * delegate to the private methods above.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 has no composer and no early exit. arg0 must be an Attachment, and arg1
                // may be any Number, converted to Float; an Int 1 arrives at f as 1.0f.
                val attachment = arg0 as Attachment
                val progress = (arg1 as Number).toFloat()
                (target as oq.c_2).f(attachment, progress)
            }
            1 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // The tint is field a of the value read for cq.h_2.a_4. The icon itself is target
                // cast to C0.c_2.
                val tint = ((composer as e0.o_2).j(cq.h_2.a_4) as cq.z_2).a
                u1_2.a(target as C0.c_2, null, null, tint, composer, 48, 4)
            }
            2 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Passes target's a with the empty modifier run through c_2.m with 38f; nothing
                // else about the target is used.
                lc.p_2.f(
                    (target as H6.w_2).a,
                    androidx.compose.foundation.layout.c_2.m(r0.p_2.b, 38f),
                    null,
                    composer,
                    48
                )
            }
            3 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                composer as e0.o_2
                // The text style is read once here. The colours are read from the value under
                // U.h0_2.a, which this branch looks up three times.
                val textStyle = (composer.j(K2_2.b) as J2_2).l
                val enabledColor = y0.q_2((composer.j(U.h0_2.a) as U.f0_2).g())
                var textColor: y0.q_2? = null
                // textColor starts null and takes the g() colour only when target's g flag is
                // true.
                if ((target as s3_2).g) {
                    textColor = enabledColor
                }
                val onSurface = (composer.j(U.h0_2.a) as U.f0_2).g()
                val contentColor = (composer.j(U.o0_2.a) as y0.q_2).a
                if ((composer.j(U.h0_2.a) as U.f0_2).k()) {
                    y0.m_2.y(contentColor)
                } else {
                    y0.m_2.y(contentColor)
                }
                // When the flag was false, textColor is still null here and falls back to
                // y0.q_2.b(0.38f, onSurface). For example, g = false draws the text in that 0.38f
                // colour.
                val disabledColor = y0.q_2(y0.q_2.b(0.38f, onSurface))
                if (textColor == null) {
                    textColor = disabledColor
                }
                // textColor is non-null by this point, so its a value goes in the colour slot. The
                // trailing 65530 differs from the default 65534 used where no colour is passed.
                I2_2.b(
                    hl.u0_2.N(composer, 2132017776), null, textColor.a, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, textStyle, composer, 0, 0, 65530
                )
            }
            4 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // The qb.i_2 target is handed unchanged to the navigation composable, with both
                // trailing ints 0.
                MainNavigationKt.OrganizationFeedPageNavigation(target as qb.i_2, composer, 0, 0)
            }
            5 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Passes the w4_2 target to t4_2.g with every other argument left null or 0.
                t4_2.g(target as w4_2, null, null, 0, composer, 0)
            }
            6 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // settingsState is built again on every run of this branch, from a new
                // Qe.b_2(245311), the target and a fixed HTML string. The target must be an
                // ArrayList; a List of another class throws at the cast.
                val htmlConverter = Qe.b_2(245311)
                val settingsState = Id.i_2(
                    htmlConverter,
                    target as ArrayList<*>,
                    "<p>If you need assistance with your account information, please call the administrator\u2019s office at <a href=\"tel:+123-456-7890\">123-456-7890</a>,or email <a href=\"mailto:support@district.example\">support@district.example</a>.</p>",
                    true
                )
                composer as e0.o_2
                composer.Z(-1918410198)
                // The back callback is created only once. p4.c_2(6) is stored with k0 only when
                // L() returns the e0.j_2.a marker, and later runs reuse the stored value. The
                // Z(-1918410198) call above and p(false) below bracket this lookup.
                var rememberedValue = composer.L()
                if (rememberedValue == e0.j_2.a) {
                    rememberedValue = p4.c_2(6)
                    composer.k0(rememberedValue)
                }
                val onBack = rememberedValue as Function0<Unit>
                composer.p(false)
                AccountSettingsScreenKt.AccountSettingsPage(settingsState, onBack, null, composer, 48, 4)
            }
            7 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Target's i supplies b and a to foundation a_2.b, c as the icon and d as the
                // tint. The platform a_2.a call attaches the fixed tag string to the modifier.
                val cancelIcon = (target as cq.o_2).i
                val modifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.a_2.b(r0.p_2.b, cancelIcon.b, cancelIcon.a),
                    "Stream_AttachmentCancelIcon"
                )
                // The content description comes from resource 2132018254, resolved through the
                // composer on each run.
                val contentDescription = hl.u0_2.N(composer, 2132018254)
                u1_2.a(cancelIcon.c, contentDescription, modifier, cancelIcon.d, composer, 0, 0)
            }
            8 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Opens one box node with G.t_2.d(r0.d_2.H, false). Its modifier combines c_2.t,
                // the theme colour h and O.g_2.a(16f). The Li.b_2 target is drawn inside by gi.V.l
                // before the single p(true).
                val wrapped = androidx.compose.foundation.layout.c_2.t(r0.p_2.b, null, 3)
                composer as e0.o_2
                val modifier = androidx.compose.foundation.a_2.b(
                    wrapped, (composer.j(cq.h_2.a_4) as cq.z_2).h, O.g_2.a(16f)
                )
                val boxMeasurePolicy = G.t_2.d(r0.d_2.H, false)
                val compositeKeyHash = composer.P
                val localMap = composer.l()
                val materialized = r0.a_2.d(composer, modifier)
                val constructor = P0.k_2.b
                composer.d0()
                if (composer.O) composer.k(constructor) else composer.n0()
                e0.w_2.B(P0.k_2.f, composer, boxMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composer, localMap)
                val setCompositeKeyHash = P0.k_2.g
                if (composer.O || composer.L() != compositeKeyHash) {
                    r2.p_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composer, materialized)
                gi.V.l(target as Li.b_2, null, composer, 0)
                composer.p(true)
            }
            9 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                V3_2.b(
                    (target as h3).a.a, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0,
                    3120, 120830
                )
            }
            10 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // The fragment is read through its r2.x_2 type to reach F, which is used as the
                // argument bundle.
                val fragment: r2.x_2 = target as MediaFilesDisplayFragment
                val bundle = fragment.F
                val attachment = if (bundle != null) {
                    // On SDK 33 and above, Bg.b_2.n reads the bundle. Below that, getParcelable
                    // with the key attachment is used, and a value of any other type becomes null
                    // through as?.
                    val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                        Bg.b_2.n(bundle) as Parcelable?
                    } else bundle.getParcelable<Parcelable>("attachment") as? BranelorAttachment
                    parcelable as BranelorAttachment?
                } else null
                // A null bundle still reaches this line: T_2 then receives a null attachment. The
                // content lambda is wrapped by m0.c_2.d under key -59964989 and passed to oa.e_2.b
                // with 384.
                oa.e_2.b(m0.c_2.d(-59964989, T_2(9, fragment, attachment), composer), composer, 384)
            }
            11 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                val fragment: r2.x_2 = target as MediaGalleryFragment
                val bundle = fragment.F
                val attachments = if (bundle != null) {
                    // On SDK 33 and above, Bg.b_2.w supplies the array. Below that, entries under
                    // the key attachments are filtered by type, so elements of other types are
                    // dropped. A missing key gives null, not an empty array.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Bg.b_2.w(bundle) as Array<BranelorAttachment>?
                    } else {
                        bundle.getParcelableArray("attachments")?.filterIsInstance<BranelorAttachment>()
                            ?.toTypedArray()
                    }
                } else null
                // Same wrapping as kind 10, but under key -514197459 and with T_2 first argument
                // 11. The attachments array may be null.
                oa.e_2.b(m0.c_2.d(-514197459, T_2(11, fragment, attachments), composer), composer, 384)
            }
            // Kind 12, the media player's content, is Ap.ComposeLambda (the player's own file).
            13 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Draws the name of target's a field, passing 1 in the slot where singleLineTitle
                // also passes 1, with trailing numbers 3072 and 57342.
                val name = (target as Xa.r_2).a.name
                I2_2.b(
                    name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    ((composer as e0.o_2).j(K2_2.b) as J2_2).b, composer, 0, 3072, 57342
                )
            }
            14 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // The modifier is the empty modifier run through c_2.m with 24f and clipped by
                // ka.b_2.j with O.g_2.a, before the colour is applied.
                val clipped = ka.b_2.j(androidx.compose.foundation.layout.c_2.m(r0.p_2.b, 24f), O.g_2.a)
                composer as e0.o_2
                composer.Z(-918233186)
                // Target's b chooses the colour: true gives y0.q_2.e, false gives theme colour d.
                // The choice sits between Z(-918233186) and p(false), so both paths keep that pair
                // balanced.
                val backgroundColor = if ((target as Xp.w_2).b) {
                    y0.q_2.e
                } else (composer.j(cq.h_2.a_4) as cq.z_2).d
                composer.p(false)
                G.t_2.a(androidx.compose.foundation.a_2.b(clipped, backgroundColor, y0.m_2.a), composer, 0)
            }
            15 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // C2.b_2.a may return null. Then arguments is null and T_2 receives null rather
                // than failing.
                val backStackEntry = C2.b_2.a(composer)
                val arguments = backStackEntry?.k()
                // T_2 gets 12 as its first argument while this branch is kind 15; nothing in this
                // class links the two numbers.
                oa.e_2.b(
                    m0.c_2.d(1934350764, T_2(12, target as MessageThreadFragment, arguments), composer),
                    composer,
                    384
                )
            }
            16 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Builds the modifier from c_2.c with 1.0f, the theme colour g, and the G.x0_2
                // target through layout a_2.k. Only that modifier is passed on to yv.g_2.c.
                val modifier = androidx.compose.foundation.layout.c_2.c(r0.p_2.b, 1.0f)
                yv.g_2.c(
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(
                            modifier,
                            ((composer as e0.o_2).j(cq.h_2.a_4) as cq.z_2).g,
                            y0.m_2.a
                        ),
                        target as G.x0_2
                    ),
                    composer,
                    0
                )
            }
            17 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Passes the k3_2 target to G2_2.m, with 0 and 6 as the trailing ints.
                G2_2.m(target as k3_2, null, null, composer, 0, 6)
            }
            18 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                val wrapped = androidx.compose.foundation.layout.c_2.s(
                    androidx.compose.foundation.layout.c_2.e(r0.p_2.b, 1.0f), null, 3
                )
                // The fq.e_2 state feeds every argument below. d goes into the modifier, a into
                // the config with 62, and b into G2_2.p. c is passed to G2_2.f, and the state
                // itself goes to the content lambda aq.l_2(state, 1).
                val state = target as fq.e_2
                val modifier = yv.g_2.Q(wrapped, state.d)
                val fieldConfig = G2_2.q(62, state.a)
                val fieldState = G2_2.p(state.b, composer, 0)
                // The content lambda is wrapped under key 2055757033 before being passed as the
                // sixth argument of G2_2.f.
                val content = m0.c_2.d(2055757033, aq.l_2(state, 1), composer)
                G2_2.f(modifier, state.c, fieldState, fieldConfig, null, content, composer, 196608, 16)
            }
            19 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // One column with 12f spacing, padding 16f and 24f, and c_2.e with 1.0f. dd.a_2's
                // b is drawn as the title in style d, then a goes through ku.a_2.a in style i, and
                // p(true) closes the column.
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.m(r0.p_2.b, 16f, 24f), 1.0f
                )
                val columnPolicy = G.A_2.a(G.m_2.g(12f), r0.d_2.M, composer, 6)
                composer as e0.o_2
                val compositeKeyHash = composer.P
                val localMap = composer.l()
                val materialized = r0.a_2.d(composer, modifier)
                val constructor = P0.k_2.b
                composer.d0()
                if (composer.O) composer.k(constructor) else composer.n0()
                e0.w_2.B(P0.k_2.f, composer, columnPolicy)
                e0.w_2.B(P0.k_2.e, composer, localMap)
                val setCompositeKeyHash = P0.k_2.g
                if (composer.O || composer.L() != compositeKeyHash) {
                    r2.p_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composer, materialized)
                val item = target as dd.a_2
                val typographyLocal = K2_2.b
                val titleStyle = (composer.j(typographyLocal) as J2_2).d
                I2_2.b(item.b, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
                val bodyStyle = (composer.j(typographyLocal) as J2_2).i
                ku.a_2.a(item.a, null, 0, bodyStyle, 0, null, null, composer, 0)
                composer.p(true)
            }
            20 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // The platform a_2.a call attaches a fixed tag to the padded modifier so the
                // separator can be found by that tag.
                val modifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.a_2.m(r0.p_2.b, 16f, 2f),
                    "Stream_MessageDateSeparator"
                )
                val formatterLocal = cq.h_2.p
                composer as e0.o_2
                // The shown text is the formatter read from cq.h_2.p applied to target's a, so the
                // formatting rules sit in that local value. The style is a from the value under
                // cq.h_2.K.
                V3_2.b(
                    (composer.j(formatterLocal) as Cr.b_2).a((target as Mr.d_2).a), modifier, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, (composer.j(cq.h_2.K) as cq.u_2).a, composer, 0, 0, 65532
                )
            }
            21 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Only the fourth padding value is nonzero (32f). The modifier then goes with
                // target's a to l.a_2.e.
                val modifier = androidx.compose.foundation.layout.a_2.p(r0.p_2.b, 0.0f, 0.0f, 0.0f, 32f, 7)
                l.a_2.e((target as d7.g_2).a, modifier, null, 0, 0, 0L, composer, 48, 60)
            }
            22 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // Only ordinals 0, 1 and 2 map to string resources; any other ordinal throws
                // NoWhenBranchMatchedException before anything is drawn.
                val textRes = when ((target as ie.n_2).ordinal) {
                    0 -> 2132018463
                    1 -> 2132018059
                    2 -> 2132017185
                    else -> throw NoWhenBranchMatchedException()
                }
                I2_2.b(
                    hl.u0_2.N(composer, textRes), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    B6.b_2.c, composer, 0, 3120, 55294
                )
            }
            23 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                val emptyModifier = r0.p_2.b
                // One row, 56f tall via c_2.f and widened by c_2.e with 1.0f. The row policy takes
                // vertical alignment K.
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.f(emptyModifier, 56f), 1.0f
                )
                val verticalAlignment = r0.d_2.K
                val rowPolicy = E0_2.a(G.m_2.a, verticalAlignment, composer, 48)
                composer as e0.o_2
                val compositeKeyHash = composer.P
                val localMap = composer.l()
                val materialized = r0.a_2.d(composer, modifier)
                val constructor = P0.k_2.b
                composer.d0()
                if (composer.O) composer.k(constructor) else composer.n0()
                e0.w_2.B(P0.k_2.f, composer, rowPolicy)
                e0.w_2.B(P0.k_2.e, composer, localMap)
                val setCompositeKeyHash = P0.k_2.g
                if (composer.O || composer.L() != compositeKeyHash) {
                    r2.p_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composer, materialized)
                composer.Z(718050296)
                val state = target as app.messages.hiddenarchived.E_2
                // The click callback is rebuilt when h(state) reports a change or L() returns the
                // e0.j_2.a marker. A new state therefore yields a new F_2(state, 3); otherwise the
                // stored one is reused.
                val changed = composer.h(state)
                var rememberedValue = composer.L()
                if (changed || rememberedValue == e0.j_2.a) {
                    rememberedValue = app.messages.hiddenarchived.F_2(state, 3)
                    composer.k0(rememberedValue)
                }
                val onClick = rememberedValue as Function0<Unit>
                composer.p(false)
                G2_2.k(onClick, null, false, null, ja.c_2.a, composer, 196608, 30)
                // Only the first of the four padding values is set (8f), so the label sits beside
                // the button from G2_2.k.
                val textModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 8f, 0.0f, 0.0f, 0.0f, 14)
                V3_2.b(
                    hl.u0_2.N(composer, 2132017612), textModifier, 0L,
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(24), e1.w_2.G, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 199728, 0, 131028
                )
                composer.p(true)
            }
            24 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                val emptyModifier = r0.p_2.b
                // Opens a padded column with 8f spacing using alignment J, then nests a row with
                // 4f spacing. The two p(true) calls at the end close the row first, then the
                // column.
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.l(emptyModifier, 16f), 1.0f
                )
                val verticalAlignment = r0.d_2.J
                val arrangement = G.m_2.i(8f, verticalAlignment)
                val horizontalAlignment = r0.d_2.M
                val columnPolicy = G.A_2.a(arrangement, horizontalAlignment, composer, 54)
                composer as e0.o_2
                val compositeKeyHash = composer.P
                val localMap = composer.l()
                val materialized = r0.a_2.d(composer, modifier)
                val constructor = P0.k_2.b
                composer.d0()
                if (composer.O) composer.k(constructor) else composer.n0()
                val setMeasurePolicy = P0.k_2.f
                e0.w_2.B(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = P0.k_2.e
                e0.w_2.B(setLocalMap, composer, localMap)
                val setCompositeKeyHash = P0.k_2.g
                if (composer.O || composer.L() != compositeKeyHash) {
                    r2.p_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = P0.k_2.d
                e0.w_2.B(setModifier, composer, materialized)
                val item = target as ge.c_2
                // Resource 2132018519 is filled with g then c, the same resource kind 25 fills
                // with i then h.
                val formatArgs = arrayOf<Any?>(item.g, item.c)
                V3_2.b(
                    hl.u0_2.M(2132018519, formatArgs, composer), null, B6.a_2.b, 0L, null, 0L, null, 0L, 2, false,
                    1, 0, null, B6.h_2.d, composer, 0, 3120, 55290
                )
                val rowPolicy = E0_2.a(G.m_2.h(4f, horizontalAlignment), verticalAlignment, composer, 6)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.l()
                val rowMaterialized = r0.a_2.d(composer, emptyModifier)
                composer.d0()
                if (composer.O) composer.k(constructor) else composer.n0()
                e0.w_2.B(setMeasurePolicy, composer, rowPolicy)
                e0.w_2.B(setLocalMap, composer, rowLocalMap)
                if (composer.O || composer.L() != rowKeyHash) {
                    r2.p_2.x(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                e0.w_2.B(setModifier, composer, rowMaterialized)
                val amount = item.d
                // item.e chooses the points text. The negative and reward types pass the absolute
                // amount, so an amount of -5 shows as 5, while the positive type passes amount
                // unchanged. Any other string gives an empty text. Each case, including the
                // fallback, has its own Z key and closes with p(false).
                val pointsText = when (item.e) {
                    "INCENTIVE_NEGATIVE" -> {
                        composer.Z(1379320819)
                        val text = hl.u0_2.H(2131886102, Math.abs(amount), arrayOf<Any?>(Math.abs(amount)), composer)
                        composer.p(false)
                        text
                    }
                    "INCENTIVE_POSITIVE" -> {
                        composer.Z(1379312457)
                        val text = hl.u0_2.H(2131886106, amount, arrayOf<Any?>(amount), composer)
                        composer.p(false)
                        text
                    }
                    "INCENTIVE_REWARD" -> {
                        composer.Z(1379329426)
                        val text = hl.u0_2.H(2131886110, Math.abs(amount), arrayOf<Any?>(Math.abs(amount)), composer)
                        composer.p(false)
                        text
                    }
                    else -> {
                        composer.Z(-190236932)
                        composer.p(false)
                        ""
                    }
                }
                val typographyLocal = K2_2.b
                V3_2.b(
                    pointsText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.j(typographyLocal) as J2_2).e, composer, 0, 0, 65534
                )
                // The description b is drawn after the points text, inside the same row, in style
                // f.
                val descriptionStyle = (composer.j(typographyLocal) as J2_2).f
                V3_2.b(item.b, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65534)
                composer.p(true)
                composer.p(true)
            }
            25 -> detailsCard(arg0, arg1)
            26 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                val borderWidth = 1f
                val borderColor = B6.c_2.i
                composer as e0.o_2
                val shape = (composer.j(A1_2.a) as z1_2).a
                val emptyModifier = r0.p_2.b
                // The column modifier starts from Z_2.u with 1f, B6.c_2.i and the shape from
                // A1_2.a, then adds padding 16f and c_2.e with 1.0f.
                val bordered = Z_2.u(emptyModifier, borderWidth, borderColor, shape)
                val padding = 16f
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.l(bordered, padding), 1.0f
                )
                val columnPolicy = G.A_2.a(G.m_2.i(8f, r0.d_2.J), r0.d_2.M, composer, 6)
                val compositeKeyHash = composer.P
                val localMap = composer.l()
                val materialized = r0.a_2.d(composer, modifier)
                val constructor = P0.k_2.b
                composer.d0()
                if (composer.O) composer.k(constructor) else composer.n0()
                e0.w_2.B(P0.k_2.f, composer, columnPolicy)
                e0.w_2.B(P0.k_2.e, composer, localMap)
                val setCompositeKeyHash = P0.k_2.g
                if (composer.O || composer.L() != compositeKeyHash) {
                    r2.p_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composer, materialized)
                val title = hl.u0_2.N(composer, 2132018136)
                val typographyLocal = K2_2.b
                val titleStyle = (composer.j(typographyLocal) as J2_2).j
                // The title's modifier sets only the first two padding values (16f each). The
                // empty-state text below uses the same padding.
                I2_2.b(
                    title, androidx.compose.foundation.layout.a_2.p(emptyModifier, padding, padding, 0.0f, 0.0f, 12),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                )
                val entries = target as List<*>
                // An empty list shows resource 2132018499 instead of rows. Each case has its own Z
                // key and closing p(false).
                if (entries.isEmpty()) {
                    composer.Z(-607823402)
                    val emptyText = hl.u0_2.N(composer, 2132018499)
                    val emptyStyle = (composer.j(typographyLocal) as J2_2).i
                    I2_2.b(
                        emptyText,
                        androidx.compose.foundation.layout.a_2.p(emptyModifier, padding, padding, 0.0f, 0.0f, 12),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 48, 0, 65532
                    )
                    composer.p(false)
                } else {
                    composer.Z(-607550633)
                    // The list cast is unchecked, so an element that is not a ge.f_2 throws only
                    // when the loop reaches it, after earlier rows were emitted.
                    for (entry in entries as List<ge.f_2>) {
                        le.m_2.e(entry.b, entry.c, null, entry.d, entry.e, composer, 0)
                    }
                    composer.p(false)
                }
                composer.p(true)
            }
            27 -> singleLineTitle(arg0, arg1)
            28 -> statusLabel(arg0, arg1)
            else -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // With the check being length above 15, a 16-character label takes the shortened
                // path and a 15-character label is shown whole.
                val label = (target as gd.d_2).b
                // Labels longer than 15 characters are cut and end with an ellipsis.
                val shownLabel = if (label.length > 15) j2.a_2.n(ou.r_2.x0(15, label), "\u2026") else label
                I2_2.b(
                    shownLabel, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120,
                    120830
                )
                // Runs l1.d_2.j after the label with null and 0L, whichever path the label took.
                l1.d_2.j(null, 0L, composer, 0)
            }
        }
    }
}
