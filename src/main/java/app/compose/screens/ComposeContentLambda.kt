/*
 * Chooses one of 29 private Compose bodies from the integer variant and runs it when the
 * three-argument invoke is called. The target captured at construction is cast to whatever type
 * that body needs, so a target of the wrong type for its variant throws ClassCastException at the
 * cast. Most bodies share one shape: an early exit decided by the change bits and A(), a node
 * opened with d0 and closed with p(true), and values cached across calls with L() and k0, each
 * bracketed by Z(key) and p(false). Every body returns z_2.a except the fallback, which returns a
 * modifier.
 */
package app.compose.screens

import C.j2_2
import G.A_2
import G.E0_2
import G.G0_2
import G.x0_2
import G.x_2
import Id.L1_2
import Is.z_2
import U.I2_2
import U.J2_2
import U.K2_2
import U.f0_2
import U.h0_2
import U.j1_2
import U.o0_2
import V9.D_2
import V9.V
import Y9.r2_2
import Y9.t2_2
import Y9.u2
import a0.V3_2
import a0.u1_2
import a1.Y_2
import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.global.messages.ui.messagethreadlist.hiddenAndArchived.HiddenAndArchivedThreadFragment
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.branelor.global.messages.ui.threadsettings.ThreadSettingsFragment
import com.branelor.global.messages.ui.usermetadata.SharedRoomsFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataFragment
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.settings.ui.compose.AccountSettingsScreenKt
import com.google.android.gms.internal.measurement.w1_2
import compose.runtime.B_2
import compose.runtime.W
import compose.runtime.c0_2
import compose.runtime.g0_2
import compose.runtime.h1_2
import compose.runtime.i1_2
import compose.runtime.n0_2
import compose.runtime.w_2
import et.L_2
import hl.u0_2
import io.getstream.chat.android.models.Channel
import app.messages.hiddenarchived.P_2
import app.announcements.ui.y_2
import app.sync.J_2
import app.flow.l0_2
import x6.U_2
import z.s0_2

/**
 * Composable lambda bodies shared by several screens: [variant] selects the body,
 * [target] is the value the body captured.
 */
class ComposeContentLambda(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : Zs.q_2 {

    /**
     * p1 is the scope the chosen body reads, such as paddingValues, a box scope, a text-field slot
     * or a modifier; bodies that need no scope ignore it. p2 is cast to e0.k_2 and p3 carries the
     * change bits as a Number. Any variant outside 0 to 27, including a negative one, falls
     * through to renderComposedModifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> renderLazyItemSpacer(p1, p2, p3)
        1 -> renderLazyItemIcon(p1, p2, p3)
        2 -> renderPaddedScreen(p1, p2, p3)
        3 -> renderListItemHost(p1, p2, p3)
        4 -> renderAccountSettings(p1, p2, p3)
        5 -> renderAttachmentCard(p1, p2, p3)
        6 -> renderPlusLabel(p1, p2, p3)
        7 -> renderDocumentDetail(p1, p2, p3)
        8 -> renderChannelHeader(p1, p2, p3)
        9 -> renderVisibilityItem(p1, p2, p3)
        10 -> renderContactsLazyItem(p1, p2, p3)
        11 -> renderAttachmentRow(p1, p2, p3)
        12 -> renderInputFieldA(p1, p2, p3)
        13 -> renderInputFieldB(p1, p2, p3)
        14 -> renderAnnouncementItem(p1, p2, p3)
        15 -> renderCardContentA(p1, p2, p3)
        16 -> renderCardContentB(p1, p2, p3)
        17 -> renderSheetContent(p1, p2, p3)
        18 -> renderHiddenScreen(p1, p2, p3)
        19 -> renderTopBar(p1, p2, p3)
        20 -> renderButtonLabel(p1, p2, p3)
        21 -> renderButtonContent(p1, p2, p3)
        22 -> renderButtonText(p1, p2, p3)
        23 -> renderThreadSettings(p1, p2, p3)
        24 -> renderSharedRooms(p1, p2, p3)
        25 -> renderUserMetadata(p1, p2, p3)
        26 -> renderFilterChip(p1, p2, p3)
        27 -> renderBoxWithConstraints(p1, p2, p3)
        else -> renderComposedModifier(p1, p2, p3)
    }

    /**
     * Calls l.a_2.e with one of two values from the n_2 target, then G.d_2.b with a 16f modifier.
     * Both calls read the same spacing value, so changing it moves both together.
     */
    private fun renderLazyItemSpacer(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        // The early-exit test holds only when bit 4 of changed is set and bit 0 is clear. For
        // example, changed = 16 gives 16 and 0x11 = 16, so A() is consulted and T() runs before an
        // early return. changed = 17 gives 17, so the body always runs.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val baseModifier = r0.p_2.b
        val spacing = 16f
        // spacing is the second of four float arguments and the other three are zero, so only that
        // side of topPadded differs from baseModifier.
        val topPadded: r0.s_2 = androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
        val state = target as n_2
        // state.e selects the text source: when e is false c is shown, and when e is true d is
        // shown.
        l.a_2.e(if (!state.e) state.c else state.d, topPadded, null, 0, 0, 0L, composer, 48, 60)
        G.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, spacing))
        return z_2.a
    }

    /**
     * Emits content only while the h1_2 target holds true. A false value emits nothing and still
     * returns z_2.a. The value is cast to Boolean, so a null or non-Boolean value throws here.
     */
    private fun renderLazyItemIcon(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val baseModifier = r0.p_2.b
        if ((target as h1_2).value as Boolean) {
            val modifier: r0.s_2 = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.a_2.l(baseModifier, 16f), 1.0f
            )
            val horizontal: r0.i_2 = r0.d_2.N
            // The measure policy comes from G.m_2.e and horizontal alignment N. The node opened
            // below uses it, so changing either value changes how the j1_2.a child is placed.
            val measurePolicy: G.B_2 = A_2.a(G.m_2.e, horizontal, composer, 54)
            val composerImpl = composer as e0.o_2
            // P is read before d0 so the hash belongs to the position before the node opens. The
            // later comparison with L() uses this value.
            val compositeKeyHash = composerImpl.P
            val localMap: n0_2 = composerImpl.l()
            val materialized: r0.s_2 = r0.a_2.d(composer, modifier)
            val nodeFactory: P0.j_2 = P0.k_2.b
            // Node sequence, repeated in every d0 body of this class: d0 opens the node. k creates
            // it from nodeFactory when O is true, and n0 is called otherwise. w_2.B then writes
            // the measure policy, the local map, the key hash if needed, and the materialized
            // modifier. Children follow, and p(true) ends the sequence. Each d0 here has exactly
            // one p(true) in the same branch.
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            w_2.B(P0.k_2.f, composer, measurePolicy)
            w_2.B(P0.k_2.e, composer, localMap)
            val setCompositeKeyHash: P0.i_2 = P0.k_2.g
            // The hash is written through r2.p_2.x when O is true or when L() returns a value
            // different from compositeKeyHash. When the stored hash already matches, the write is
            // skipped.
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            w_2.B(P0.k_2.d, composer, materialized)
            // This child call must stay between the w_2.B writes and p(true) so that it falls
            // inside the node opened above.
            j1_2.a(androidx.compose.foundation.layout.c_2.m(baseModifier, 24f), 0L, 0.0f, 0L, 0, composer, 6, 30)
            composerImpl.p(true)
        }
        return z_2.a
    }

    /**
     * Passes eventsContent and a modifier built from paddingValues to v1.l_2.a. eventsContent is a
     * Zs.q_2 made by G6.m_2 from the EventsFragment target.
     */
    private fun renderPaddedScreen(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        // When the low two bits of changed are zero, the paddingValues check is folded in: f
        // returning false adds 2 and true adds 4. With changed = 16, false gives 18, and 18 and
        // 0x13 = 18, so the skip test applies. True gives 20, and 20 and 0x13 = 16, so the body
        // runs.
        if (((if ((changed and 6) == 0) changed or (if (!(composer as e0.o_2).f(paddingValues)) 2 else 4) else changed) and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val modifier: r0.s_2 = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.c(r0.p_2.b, 1.0f), paddingValues
        )
        val composerImpl = composer as e0.o_2
        // Z(-173108405) and the p(false) below bracket the one cached value in this body.
        composerImpl.Z(-173108405)
        val fragment = target as EventsFragment
        val fragmentChanged = composerImpl.h(fragment)
        var remembered = composerImpl.L()
        // A new G6.m_2(fragment, 3) is built and stored with k0 only when h reports true for
        // fragment or L() returns the e0.j_2.a sentinel. Otherwise the stored instance is reused,
        // so repeated calls with the same fragment share one eventsContent.
        if (fragmentChanged || remembered === e0.j_2.a) {
            remembered = G6.m_2(fragment, 3)
            composerImpl.k0(remembered)
        }
        val eventsContent = remembered as Zs.q_2
        composerImpl.p(false)
        v1.l_2.a(eventsContent, modifier, null, composerImpl, 0)
        return z_2.a
    }

    /**
     * Forwards the x_2 scope and the tp.b_2 target to L4.u_2.f. Only the scope bits are forwarded,
     * as changed and 0xe. For example, changed = 16 with f true becomes 20, and 20 and 0xe = 4.
     */
    private fun renderListItemHost(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scope as x_2
        val composer = composerArg as e0.k_2
        var changed = (changedArg as Number).toInt()
        // changed is a var here so the folded scope bits stay in it and reach L4.u_2.f. The other
        // bodies keep the folded value only inside the condition.
        if ((changed and 6) == 0) {
            changed = changed or (if (!(composer as e0.o_2).f(boxScope)) 2 else 4)
        }
        if ((changed and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        L4.u_2.f(boxScope, target as tp.b_2, composer, changed and 0xe)
        return z_2.a
    }

    /**
     * Inside one node from A_2.a with G.m_2.c and M, this body lays out, in order: a 16f G.d_2.b
     * spacer, ContactSection from settings.a, StudentSection from settings.b, an x6.m_2.a.b call,
     * and FooterSection from settings.c. The outer modifier applies paddingValues, a 16f inset, a
     * y0.q_2.e/y0.m_2.a layer and L1_2.G.
     */
    private fun renderAccountSettings(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        // Same folding of paddingValues into the change bits as renderPaddedScreen. With changed =
        // 16, an unchanged f(false) gives 18, which passes the 0x13 test.
        if (((if ((changed and 6) == 0) changed or (if (!(composer as e0.o_2).f(paddingValues)) 2 else 4) else changed) and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val baseModifier = r0.p_2.b
        val paddedModifier: r0.s_2 = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), paddingValues
        )
        val spacing = 16f
        // The layers wrap one another from the inside out, starting from paddedModifier. L1_2.G is
        // outermost and takes the state returned by L1_2.D(composer) plus true, so each pass reads
        // that state from the composer.
        val scrollModifier: r0.s_2 = L1_2.G(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.n(paddedModifier, spacing, 0.0f, 2),
                y0.q_2.e,
                y0.m_2.a
            ),
            L1_2.D(composer),
            true
        )
        val measurePolicy: G.B_2 = A_2.a(G.m_2.c, r0.d_2.M, composer, 0)
        val composerImpl = composer as e0.o_2
        val compositeKeyHash = composerImpl.P
        val localMap: n0_2 = composerImpl.l()
        val materialized: r0.s_2 = r0.a_2.d(composer, scrollModifier)
        val nodeFactory: P0.j_2 = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        w_2.B(P0.k_2.f, composer, measurePolicy)
        w_2.B(P0.k_2.e, composer, localMap)
        val setCompositeKeyHash: P0.i_2 = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        w_2.B(P0.k_2.d, composer, materialized)
        // This spacer reuses spacing, so the gap above ContactSection always equals the 16f
        // horizontal inset.
        G.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, spacing))
        // settings is read only after the node is opened. The cast fails inside the node if the
        // target is not an Id.i_2.
        val settings = target as Id.i_2
        AccountSettingsScreenKt.ContactSection(settings.a, null, composer, 0, 2)
        AccountSettingsScreenKt.StudentSection(settings.b, null, composer, 0, 2)
        // This call is built on baseModifier, not scrollModifier, so paddingValues does not affect
        // it. It uses spacing and 24f as the second and fourth floats and full width from c_2.f
        // with 1f.
        x6.m_2.a.b(
            androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, spacing, 0.0f, 24f, 5), 1f
            ),
            0.0f, 0L, composer, 6, 6
        )
        AccountSettingsScreenKt.FooterSection(settings.c, null, composer, 0, 2)
        composerImpl.p(true)
        return z_2.a
    }

    /**
     * Inside one full-width node from E0_2.a with G.m_2.a and vertical alignment K, this body
     * places: Gq.a_2.b for the AttachmentUI at 24f, an 8f spacer, Gq.a_2.e for the same
     * attachment, and a second 8f spacer.
     */
    private fun renderAttachmentCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val baseModifier = r0.p_2.b
        val fillWidth: r0.s_2 = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
        val vertical: r0.j_2 = r0.d_2.K
        val measurePolicy: G0_2 = E0_2.a(G.m_2.a, vertical, composer, 48)
        val composerImpl = composer as e0.o_2
        val compositeKeyHash = composerImpl.P
        val localMap: n0_2 = composerImpl.l()
        val materialized: r0.s_2 = r0.a_2.d(composer, fillWidth)
        val nodeFactory: P0.j_2 = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        w_2.B(P0.k_2.f, composer, measurePolicy)
        w_2.B(P0.k_2.e, composer, localMap)
        val setCompositeKeyHash: P0.i_2 = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        w_2.B(P0.k_2.d, composer, materialized)
        val iconModifier: r0.s_2 = androidx.compose.foundation.layout.c_2.m(baseModifier, 24f)
        val attachment = target as AttachmentUI
        Gq.a_2.b(attachment, iconModifier, composer, 48)
        // gap feeds both spacers, so the space on either side of the Gq.a_2.e call stays equal.
        val gap = 8f
        G.d_2.b(composer, androidx.compose.foundation.layout.c_2.q(baseModifier, gap))
        Gq.a_2.e(attachment, null, composer, 0)
        G.d_2.b(composer, androidx.compose.foundation.layout.c_2.q(baseModifier, gap))
        composerImpl.p(true)
        return z_2.a
    }

    /**
     * Shows the string that j2.a_2.i builds from the target's b() and "+", styled with B6.h_2.c.
     */
    private fun renderPlusLabel(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        // The target must be both su.b_2 and Js.a_2; if it lacks either type, the double cast
        // throws before anything is shown.
        I2_2.b(
            j2.a_2.i(((target as su.b_2) as Js.a_2).b(), "+"), null, 0L, 0L, null, 0L, null, 0L, 0,
            false, 0, 0, null, B6.h_2.c, composer, 0, 0, 65534
        )
        return z_2.a
    }

    /**
     * Calls L4.u_2.h for the DocumentDetail with paddingValues applied, but only when
     * gi.h0_2.w(detail.id) returns true. Otherwise nothing is emitted.
     */
    private fun renderDocumentDetail(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (!(composer as e0.o_2).f(paddingValues)) 2 else 4) else changed) and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val detail = target as DocumentDetail
        // When this check is false, the body still returns z_2.a, because the change bits were
        // handled above.
        if (gi.h0_2.w(detail.id)) {
            L4.u_2.h(detail, androidx.compose.foundation.layout.a_2.k(r0.p_2.b, paddingValues), composer, 0)
        }
        return z_2.a
    }

    /**
     * Three branches, each opened with its own Z key and closed with p(false). frozen is checked
     * first, so a channel that is both frozen and hidden gets only w1_2.e. A channel that is
     * neither gets an empty keyed group.
     */
    private fun renderChannelHeader(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val channel = target as Channel
        val frozen = channel.frozen
        val baseModifier = r0.p_2.b
        if (frozen) {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(2019200940)
            // Both visible branches use the same modifier, with 8f as the third float and the
            // other floats zero. Editing one branch without the other makes the two differ.
            w1_2.e(androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 0.0f, 8f, 0.0f, 11), composerImpl, 6)
            composerImpl.p(false)
        } else if (Ek.a_2.C(channel.hidden)) {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(2019325870)
            w1_2.i(androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 0.0f, 8f, 0.0f, 11), composerImpl, 6)
            composerImpl.p(false)
        } else {
            val composerImpl = composer as e0.o_2
            // Even when nothing is emitted, the keyed Z/p(false) pair is still called, so all
            // three branches follow the same pattern.
            composerImpl.Z(2019410438)
            composerImpl.p(false)
        }
        return z_2.a
    }

    /**
     * Reads no change bits and has no early exit, so a.a_2.o runs on every call whenever the V
     * target is non-null. A null target emits nothing.
     */
    private fun renderVisibilityItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val item = target as V?
        if (item != null) {
            a.a_2.o(item.b, composer, 0)
        }
        return z_2.a
    }

    /**
     * Emits a node only when headerState.s is false. The node shows a title from resource id
     * headerState.u, then a quantity string for count o, both styled with oa.f_2.l. They use D_2.a
     * and D_2.g respectively as the third argument.
     */
    private fun renderContactsLazyItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val headerState = target as W9.o0_2
        if (!headerState.s) {
            val modifier: r0.s_2 = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.e(r0.p_2.b, 1.0f), 16f, 12f
            )
            val measurePolicy: G0_2 = E0_2.a(G.m_2.g, r0.d_2.J, composer, 6)
            val composerImpl = composer as e0.o_2
            val compositeKeyHash = composerImpl.P
            val localMap: n0_2 = composerImpl.l()
            val materialized: r0.s_2 = r0.a_2.d(composer, modifier)
            val nodeFactory: P0.j_2 = P0.k_2.b
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            w_2.B(P0.k_2.f, composer, measurePolicy)
            w_2.B(P0.k_2.e, composer, localMap)
            val setCompositeKeyHash: P0.i_2 = P0.k_2.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            w_2.B(P0.k_2.d, composer, materialized)
            // headerState.u is used directly as a resource id here.
            val title = u0_2.N(composer, headerState.u)
            val textStyle: Y_2 = oa.f_2.l
            V3_2.b(
                title, null, D_2.a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 1572864,
                65530
            )
            // The value j returns for AndroidCompositionLocals_androidKt.b is cast to Context, and
            // its Resources supply the plural string.
            val resources: Resources = (composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context).resources
            val formatArgs = arrayOfNulls<Any>(1)
            val count = headerState.o
            formatArgs[0] = count
            // getQuantityString picks the plural form from count and formats it with formatArgs,
            // so count is used twice: once to choose the form and once as the value shown. For
            // example, count 1 and count 5 may select different forms depending on the locale's
            // plural rules.
            val quantityString = resources.getQuantityString(2131886095, count, *formatArgs)
            V3_2.b(
                quantityString, null, D_2.g, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384,
                1572864, 65530
            )
            composerImpl.p(true)
        }
        return z_2.a
    }

    /**
     * Applies paddingValues to a node from A_2.a, then passes viewFactory and viewUpdate to
     * androidx.compose.ui.viewinterop.a_2.b. The factory is cached once for the life of this
     * position. The update callback is rebuilt for each new attachment.
     */
    private fun renderAttachmentRow(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (!(composer as e0.o_2).f(paddingValues)) 2 else 4) else changed) and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val modifier: r0.s_2 = androidx.compose.foundation.layout.a_2.k(r0.p_2.b, paddingValues)
        val measurePolicy: G.B_2 = A_2.a(G.m_2.c, r0.d_2.M, composer, 0)
        val composerImpl = composer as e0.o_2
        val compositeKeyHash = composerImpl.P
        val localMap: n0_2 = composerImpl.l()
        val materialized: r0.s_2 = r0.a_2.d(composer, modifier)
        val nodeFactory: P0.j_2 = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        w_2.B(P0.k_2.f, composer, measurePolicy)
        w_2.B(P0.k_2.e, composer, localMap)
        val setCompositeKeyHash: P0.i_2 = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        w_2.B(P0.k_2.d, composer, materialized)
        val empty: W = e0.j_2.a
        composerImpl.Z(-709219042)
        var rememberedFactory = composerImpl.L()
        // No h check is made here: V9.W(17) captures nothing from this body, so it is built only
        // when L() returns the sentinel and is never replaced afterward.
        if (rememberedFactory === empty) {
            rememberedFactory = V9.W(17)
            composerImpl.k0(rememberedFactory)
        }
        val viewFactory = rememberedFactory as Zs.l_2
        composerImpl.p(false)
        composerImpl.Z(-709190840)
        val attachment = target as BranelorAttachment
        val attachmentChanged = composerImpl.h(attachment)
        var rememberedUpdate = composerImpl.L()
        // Ap.f_2(attachment, 27) is rebuilt when h reports true for the BranelorAttachment.
        // viewUpdate therefore always refers to the current attachment, while viewFactory stays
        // the same.
        if (attachmentChanged || rememberedUpdate === empty) {
            rememberedUpdate = Ap.f_2(attachment, 27)
            composerImpl.k0(rememberedUpdate)
        }
        val viewUpdate = rememberedUpdate as Zs.l_2
        composerImpl.p(false)
        androidx.compose.ui.viewinterop.a_2.b(viewFactory, null, viewUpdate, composer, 6, 2)
        composerImpl.p(true)
        return z_2.a
    }

    /**
     * Decorates innerTextField from the Xp.n_2 target in three cases. When c is null, the field is
     * shown alone. When c is set and ou.q_2.H(a) is false, a node shows error.message above the
     * field. When c is set and H(a) is true, nothing is emitted, not even the field.
     */
    private fun renderInputFieldA(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val innerTextField = scope as Zs.p_2
        val composer = composerArg as e0.k_2
        var changed = (changedArg as Number).toInt()
        if ((changed and 6) == 0) {
            // Here the check uses h and adds 4 when it returns true, 2 otherwise. changed keeps
            // the result so it can be forwarded.
            changed = changed or (if ((composer as e0.o_2).h(innerTextField)) 4 else 2)
        }
        if ((changed and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val baseModifier = r0.p_2.b
        val fieldState = target as Xp.n_2
        val error = fieldState.c
        if (error == null) {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(-1047078873)
            // changed and 0xe passes on only the scope bits. For example, changed = 20 gives 4, so
            // innerTextField sees the flag this body computed for it.
            innerTextField.invoke(composerImpl, changed and 0xe)
            composerImpl.p(false)
        } else if (!ou.q_2.H(fieldState.a)) {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(-1046940458)
            val measurePolicy: G.B_2 = A_2.a(G.m_2.c, r0.d_2.M, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap: n0_2 = composerImpl.l()
            val materialized: r0.s_2 = r0.a_2.d(composerImpl, baseModifier)
            val nodeFactory: P0.j_2 = P0.k_2.b
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            w_2.B(P0.k_2.f, composerImpl, measurePolicy)
            w_2.B(P0.k_2.e, composerImpl, localMap)
            val setCompositeKeyHash: P0.i_2 = P0.k_2.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            w_2.B(P0.k_2.d, composerImpl, materialized)
            // The error text is full width, with 4f as the fourth float. It is emitted before
            // innerTextField, so it comes first inside the node.
            val errorModifier: r0.s_2 = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 4f, 7
            )
            // The color is member m of the cq.z_2 value read through cq.h_2.a_4, and w_2.n(12)
            // supplies the fourth argument.
            V3_2.b(
                error.message, errorModifier, (composerImpl.j(cq.h_2.a_4) as cq.z_2).m,
                kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(12), null, 0L, null, 0L, 0, false,
                0, 0, null, null, composerImpl, 3120, 0, 131056
            )
            // Forwards the same bits as the no-error branch, so innerTextField gets identical
            // flags whether or not an error is shown.
            innerTextField.invoke(composerImpl, changed and 0xe)
            // p(true) ends the node opened by d0, and p(false) then ends the Z(-1046940458) group.
            // The closing order mirrors the opening order.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(-1046317730)
            composerImpl.p(false)
        }
        return z_2.a
    }

    /**
     * Same three cases as renderInputFieldA, but for an Xp.w_2 target, where the error is read
     * from e instead of c. Each branch has its own Z key.
     */
    private fun renderInputFieldB(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val innerTextField = scope as Zs.p_2
        val composer = composerArg as e0.k_2
        var changed = (changedArg as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as e0.o_2).h(innerTextField)) 4 else 2)
        }
        if ((changed and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val baseModifier = r0.p_2.b
        val fieldState = target as Xp.w_2
        val error = fieldState.e
        // A null e shows innerTextField alone, with the scope bits from changed and 0xe.
        if (error == null) {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(-1354521376)
            innerTextField.invoke(composerImpl, changed and 0xe)
            composerImpl.p(false)
        } else if (!ou.q_2.H(fieldState.a)) {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(-1354373785)
            val measurePolicy: G.B_2 = A_2.a(G.m_2.c, r0.d_2.M, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap: n0_2 = composerImpl.l()
            val materialized: r0.s_2 = r0.a_2.d(composerImpl, baseModifier)
            val nodeFactory: P0.j_2 = P0.k_2.b
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            w_2.B(P0.k_2.f, composerImpl, measurePolicy)
            w_2.B(P0.k_2.e, composerImpl, localMap)
            val setCompositeKeyHash: P0.i_2 = P0.k_2.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            w_2.B(P0.k_2.d, composerImpl, materialized)
            val errorModifier: r0.s_2 = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 4f, 7
            )
            V3_2.b(
                error.message, errorModifier, (composerImpl.j(cq.h_2.a_4) as cq.z_2).m,
                kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(12), null, 0L, null, 0L, 0, false,
                0, 0, null, null, composerImpl, 3120, 0, 131056
            )
            // The field follows the error text inside the same node, then p(true) and p(false)
            // close the node and the group in that order.
            innerTextField.invoke(composerImpl, changed and 0xe)
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(-1353704929)
            composerImpl.p(false)
        }
        return z_2.a
    }

    /**
     * Passes member k of the Lr.b_2 target to r2_2.a. The only logic here is the skip test.
     */
    private fun renderAnnouncementItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        r2_2.a((target as Lr.b_2).k, composer, 0)
        return z_2.a
    }

    /**
     * Emits one node whose size and style come from the fq.d_2 target: full width, e through
     * c_2.f, then yv.g_2.Q with f. Inside it is text for resource id 2132018313, styled with g.
     */
    private fun renderCardContentA(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val fillWidth: r0.s_2 = androidx.compose.foundation.layout.c_2.e(r0.p_2.b, 1.0f)
        val cardStyle = target as fq.d_2
        val modifier: r0.s_2 = yv.g_2.Q(androidx.compose.foundation.layout.c_2.f(fillWidth, cardStyle.e), cardStyle.f)
        // The measure policy comes from G.t_2.d with alignment D and false. renderCardContentB
        // makes the same call with E.
        val measurePolicy: N0.L_2 = G.t_2.d(r0.d_2.D, false)
        val composerImpl = composer as e0.o_2
        val compositeKeyHash = composerImpl.P
        val localMap: n0_2 = composerImpl.l()
        val materialized: r0.s_2 = r0.a_2.d(composer, modifier)
        val nodeFactory: P0.j_2 = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        w_2.B(P0.k_2.f, composer, measurePolicy)
        w_2.B(P0.k_2.e, composer, localMap)
        val setCompositeKeyHash: P0.i_2 = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        w_2.B(P0.k_2.d, composer, materialized)
        V3_2.b(
            u0_2.N(composer, 2132018313), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, cardStyle.g,
            composer, 0, 0, 65534
        )
        composerImpl.p(true)
        return z_2.a
    }

    /**
     * Inside a node from G.t_2.d with alignment E, this body draws the iconSpec taken from member
     * a of the fq.b_2 target. icon.a goes to u1_2.a, icon.c sizes the modifier through yv.g_2.V,
     * and b is the fourth argument.
     */
    private fun renderCardContentB(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val baseModifier = r0.p_2.b
        val alignment: r0.k_2 = r0.d_2.E
        val modifier: r0.s_2 = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
        val measurePolicy: N0.L_2 = G.t_2.d(alignment, false)
        val composerImpl = composer as e0.o_2
        val compositeKeyHash = composerImpl.P
        val localMap: n0_2 = composerImpl.l()
        val materialized: r0.s_2 = r0.a_2.d(composer, modifier)
        val nodeFactory: P0.j_2 = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        w_2.B(P0.k_2.f, composer, measurePolicy)
        w_2.B(P0.k_2.e, composer, localMap)
        val setCompositeKeyHash: P0.i_2 = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        w_2.B(P0.k_2.d, composer, materialized)
        val iconSpec: cq.q_2 = (target as fq.b_2).a
        val icon: cq.r_2 = iconSpec.c
        val iconModifier: r0.s_2 = yv.g_2.V(baseModifier, icon.c)
        // tintSource reads the same iconSpec.c as icon, so icon and tintSource are one object
        // under two names.
        val tintSource: cq.r_2 = iconSpec.c
        u1_2.a(icon.a, null, iconModifier, tintSource.b, composer, 48, 0)
        composerImpl.p(true)
        return z_2.a
    }

    /**
     * Passes the target to at.a_2.m. The target must satisfy both casts, u2 and then t2_2, or the
     * call throws.
     */
    private fun renderSheetContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        at.a_2.m((target as u2) as t2_2, composer, 0)
        return z_2.a
    }

    /**
     * Caches three callbacks for the HiddenAndArchivedThreadFragment and passes them, with
     * paddingValues applied, to P_2.a. They are eb.p_2(fragment, 13), ja.d_2(fragment, 0) and
     * ja.d_2(fragment, 1). Each has its own Z key and is rebuilt only when f reports true for the
     * fragment or L() returns the sentinel.
     */
    private fun renderHiddenScreen(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        // This check adds 4 when f returns true. That matches the bodies that negate f and add 2
        // when it is false.
        if (((if ((changed and 6) == 0) changed or (if ((composer as e0.o_2).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        val modifier: r0.s_2 = androidx.compose.foundation.layout.a_2.k(r0.p_2.b, paddingValues)
        val empty: W = e0.j_2.a
        val composerImpl = composer as e0.o_2
        composerImpl.Z(-1523343460)
        val fragment = target as HiddenAndArchivedThreadFragment
        // This body uses f for the fragment checks where renderPaddedScreen uses h. Each of the
        // three caches runs its own check, so all three are refreshed together when the fragment
        // changes.
        val changedForAction = composerImpl.f(fragment)
        var rememberedAction = composerImpl.L()
        if (changedForAction || rememberedAction === empty) {
            rememberedAction = eb.p_2(fragment, 13)
            composerImpl.k0(rememberedAction)
        }
        val action = rememberedAction as Zs.a_2
        composerImpl.p(false)
        composerImpl.Z(-1523373691)
        val changedForFirst = composerImpl.f(fragment)
        var rememberedFirst = composerImpl.L()
        if (changedForFirst || rememberedFirst === empty) {
            rememberedFirst = ja.d_2(fragment, 0)
            composerImpl.k0(rememberedFirst)
        }
        val firstHandler = rememberedFirst as Zs.l_2
        composerImpl.p(false)
        composerImpl.Z(-1523356250)
        val changedForSecond = composerImpl.f(fragment)
        var rememberedSecond = composerImpl.L()
        if (changedForSecond || rememberedSecond === empty) {
            rememberedSecond = ja.d_2(fragment, 1)
            composerImpl.k0(rememberedSecond)
        }
        val secondHandler = rememberedSecond as Zs.l_2
        composerImpl.p(false)
        // The argument order is action, then the handler made with index 0, then the one made with
        // index 1. Swapping them swaps the two callbacks P_2.a receives.
        P_2.a(action, firstHandler, secondHandler, modifier, null, composerImpl, 0)
        return z_2.a
    }

    /**
     * Passes the m9.l_2 target to ke.r_2.h. The only logic here is the skip test.
     */
    private fun renderTopBar(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        ke.r_2.h(target as m9.l_2, composer, 0)
        return z_2.a
    }

    /**
     * The label depends on threadState.u. When L_2.b0(u) is true, it is the fixed string
     * 2132017395. Otherwise it is string 2132017396 formatted with u.size; for example, three
     * entries give the argument 3. Either label is drawn with member j of the J2_2 read through
     * K2_2.b.
     */
    private fun renderButtonLabel(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        // This joined condition is equivalent to the nested form in the other bodies: T() runs
        // only when the bits match and A() is true, and the label is drawn in every other case.
        if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
            composer.T()
        } else {
            val threadState = target as qf.e_2
            val label: String
            if (L_2.b0(threadState.u)) {
                val composerImpl = composer as e0.o_2
                // L4.r_2.k receives its own key, -90632328, with the id. The other branch calls
                // Z(-90510343) and p(false) itself.
                label = L4.r_2.k(composerImpl, -90632328, 2132017395, composerImpl, false)
            } else {
                val composerImpl = composer as e0.o_2
                composerImpl.Z(-90510343)
                label = u0_2.M(2132017396, arrayOf<Any?>(threadState.u.size), composerImpl)
                composerImpl.p(false)
            }
            val typographyLocal: i1_2 = K2_2.b
            I2_2.b(
                label, null, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, null,
                ((composer as e0.o_2).j(typographyLocal) as J2_2).j, composer, 0, 0, 65534
            )
        }
        return z_2.a
    }

    /**
     * Chooses between two string resources from the qd.f_2 target's c: 2132018174 when c is true
     * and 2132018173 when it is false. Both use default styling.
     */
    private fun renderButtonContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as e0.o_2
            if (composerImpl.A()) {
                composerImpl.T()
                return z_2.a
            }
        }
        I2_2.b(
            u0_2.N(composer, if ((target as qd.f_2).c) 2132018174 else 2132018173), null, 0L, 0L, null, 0L, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
        return z_2.a
    }

    /**
     * Shows the same two strings as renderButtonContent, chosen by the J_2 target's g. The alpha
     * depends on content color, and the style is member d of the J2_2 read through K2_2.b.
     */
    private fun renderButtonText(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
            composer.T()
        } else {
            val baseModifier = r0.p_2.b
            val contentColorLocal: B_2 = o0_2.a
            val composerImpl = composer as e0.o_2
            val contentColor = (composerImpl.j(contentColorLocal) as y0.q_2).a
            // The alpha is 1.0 when either k() is true and y(contentColor) is above 0.5, or k() is
            // false and y is below 0.5. For example, k true with y 0.7 gives 1.0, and k true with
            // y 0.3 gives 0.87. A y of exactly 0.5 gives 0.87 either way.
            val alphaModifier: r0.s_2 = m2.c_2.l(
                baseModifier,
                if (if ((composerImpl.j(h0_2.a) as f0_2).k()) y0.m_2.y(contentColor) > 0.5 else y0.m_2.y(contentColor) < 0.5) 1.0f else 0.87f
            )
            val textStyle: Y_2 = (composerImpl.j(K2_2.b) as J2_2).d
            I2_2.b(
                u0_2.N(composer, if ((target as J_2).g) 2132018174 else 2132018173),
                alphaModifier, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, null,
                textStyle, composer, 0, 0, 65532
            )
        }
        return z_2.a
    }

    /**
     * Caches oq.k_2(fragment, 12) for the ThreadSettingsFragment, rebuilding it when h reports a
     * change. It is passed with the paddingValues modifier to m1.f_2.a.
     */
    private fun renderThreadSettings(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as e0.o_2).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e0.o_2).A()
        ) {
            composer.T()
        } else {
            val modifier: r0.s_2 = androidx.compose.foundation.layout.a_2.k(r0.p_2.b, paddingValues)
            val composerImpl = composer as e0.o_2
            composerImpl.Z(1120863465)
            val fragment = target as ThreadSettingsFragment
            val fragmentChanged = composerImpl.h(fragment)
            var rememberedAction = composerImpl.L()
            if (fragmentChanged || rememberedAction === e0.j_2.a) {
                rememberedAction = oq.k_2(fragment, 12)
                composerImpl.k0(rememberedAction)
            }
            val action = rememberedAction as Zs.a_2
            composerImpl.p(false)
            m1.f_2.a(action, modifier, null, composerImpl, 0, 4)
        }
        return z_2.a
    }

    /**
     * Caches two values for the SharedRoomsFragment and passes both, with the paddingValues
     * modifier, to y_2.b. They are an action from oq.k_2(fragment, 19) and a two-argument handler
     * from Ap.b_2(fragment, 24). Each has its own Z key and h check.
     */
    private fun renderSharedRooms(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as e0.o_2).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e0.o_2).A()
        ) {
            composer.T()
        } else {
            val modifier: r0.s_2 = androidx.compose.foundation.layout.a_2.k(r0.p_2.b, paddingValues)
            val composerImpl = composer as e0.o_2
            composerImpl.Z(1515195680)
            val fragment = target as SharedRoomsFragment
            val changedForAction = composerImpl.h(fragment)
            var rememberedAction = composerImpl.L()
            val empty: W = e0.j_2.a
            if (changedForAction || rememberedAction === empty) {
                rememberedAction = oq.k_2(fragment, 19)
                composerImpl.k0(rememberedAction)
            }
            val action = rememberedAction as Zs.a_2
            composerImpl.p(false)
            composerImpl.Z(1515199926)
            val changedForHandler = composerImpl.h(fragment)
            var rememberedHandler = composerImpl.L()
            if (changedForHandler || rememberedHandler === empty) {
                rememberedHandler = Ap.b_2(fragment, 24)
                composerImpl.k0(rememberedHandler)
            }
            val pairHandler = rememberedHandler as Zs.p_2
            composerImpl.p(false)
            y_2.b(action, pairHandler, modifier, null, composerImpl, 0)
        }
        return z_2.a
    }

    /**
     * Builds nine cached values for the UserMetadataFragment: an action from oq.k_2(fragment, 20),
     * seven handlers from l0_2(fragment, 0) to l0_2(fragment, 6), and a Zs.p_2 from
     * Ap.b_2(fragment, 25). All nine go to q_2.o in that order, followed by modifier. Each value
     * has its own Z key and f check.
     */
    private fun renderUserMetadata(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = scope as x0_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as e0.o_2).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e0.o_2).A()
        ) {
            composer.T()
        } else {
            val modifier: r0.s_2 = androidx.compose.foundation.layout.a_2.k(r0.p_2.b, paddingValues)
            val composerImpl = composer as e0.o_2
            composerImpl.Z(1202591977)
            val fragment = target as UserMetadataFragment
            val changedForAction = composerImpl.f(fragment)
            var rememberedAction = composerImpl.L()
            val empty: W = e0.j_2.a
            if (changedForAction || rememberedAction === empty) {
                rememberedAction = oq.k_2(fragment, 20)
                composerImpl.k0(rememberedAction)
            }
            val action = rememberedAction as Zs.a_2
            composerImpl.p(false)
            composerImpl.Z(1202595967)
            val changedForFirst = composerImpl.f(fragment)
            var rememberedFirst = composerImpl.L()
            if (changedForFirst || rememberedFirst === empty) {
                // The second argument of l0_2 selects which handler is built, and the handler
                // names follow that index from 0 to 6. The order of the q_2.o arguments must match
                // these indices.
                rememberedFirst = l0_2(fragment, 0)
                composerImpl.k0(rememberedFirst)
            }
            val firstHandler = rememberedFirst as Zs.l_2
            composerImpl.p(false)
            composerImpl.Z(1202608796)
            val changedForSecond = composerImpl.f(fragment)
            var rememberedSecond = composerImpl.L()
            if (changedForSecond || rememberedSecond === empty) {
                rememberedSecond = l0_2(fragment, 1)
                composerImpl.k0(rememberedSecond)
            }
            val secondHandler = rememberedSecond as Zs.l_2
            composerImpl.p(false)
            composerImpl.Z(1202621720)
            val changedForThird = composerImpl.f(fragment)
            var rememberedThird = composerImpl.L()
            if (changedForThird || rememberedThird === empty) {
                rememberedThird = l0_2(fragment, 2)
                composerImpl.k0(rememberedThird)
            }
            val thirdHandler = rememberedThird as Zs.l_2
            composerImpl.p(false)
            composerImpl.Z(1202634923)
            val changedForFourth = composerImpl.f(fragment)
            var rememberedFourth = composerImpl.L()
            if (changedForFourth || rememberedFourth === empty) {
                rememberedFourth = l0_2(fragment, 3)
                composerImpl.k0(rememberedFourth)
            }
            val fourthHandler = rememberedFourth as Zs.l_2
            composerImpl.p(false)
            composerImpl.Z(1202649429)
            val changedForFifth = composerImpl.f(fragment)
            var rememberedFifth = composerImpl.L()
            if (changedForFifth || rememberedFifth === empty) {
                rememberedFifth = l0_2(fragment, 4)
                composerImpl.k0(rememberedFifth)
            }
            val fifthHandler = rememberedFifth as Zs.l_2
            composerImpl.p(false)
            composerImpl.Z(1202668062)
            val changedForSixth = composerImpl.f(fragment)
            var rememberedSixth = composerImpl.L()
            if (changedForSixth || rememberedSixth === empty) {
                rememberedSixth = l0_2(fragment, 5)
                composerImpl.k0(rememberedSixth)
            }
            val sixthHandler = rememberedSixth as Zs.l_2
            composerImpl.p(false)
            composerImpl.Z(1202681389)
            val changedForSeventh = composerImpl.f(fragment)
            var rememberedSeventh = composerImpl.L()
            if (changedForSeventh || rememberedSeventh === empty) {
                rememberedSeventh = l0_2(fragment, 6)
                composerImpl.k0(rememberedSeventh)
            }
            val seventhHandler = rememberedSeventh as Zs.l_2
            composerImpl.p(false)
            composerImpl.Z(1202706591)
            val changedForPair = composerImpl.f(fragment)
            var rememberedPair = composerImpl.L()
            if (changedForPair || rememberedPair === empty) {
                // The index 25 differs from the 24 that renderSharedRooms passes to Ap.b_2, so the
                // two fragments get different handlers.
                rememberedPair = Ap.b_2(fragment, 25)
                composerImpl.k0(rememberedPair)
            }
            val pairHandler = rememberedPair as Zs.p_2
            composerImpl.p(false)
            kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2.o(
                action, firstHandler, secondHandler, thirdHandler, fourthHandler, fifthHandler, sixthHandler,
                seventhHandler, pairHandler, modifier, null, composerImpl, 0
            )
        }
        return z_2.a
    }

    /**
     * Wraps the Zs.p_2 target in a node from E0_2.a with G.m_2.a and alignment K. The target is
     * invoked with 0 as its change bits, whatever this body received.
     */
    private fun renderFilterChip(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
            composer.T()
        } else {
            val vertical: r0.j_2 = r0.d_2.K
            val baseModifier = r0.p_2.b
            val measurePolicy: G0_2 = E0_2.a(G.m_2.a, vertical, composer, 48)
            val composerImpl = composer as e0.o_2
            val compositeKeyHash = composerImpl.P
            val localMap: n0_2 = composerImpl.l()
            val materialized: r0.s_2 = r0.a_2.d(composer, baseModifier)
            val nodeFactory: P0.j_2 = P0.k_2.b
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            w_2.B(P0.k_2.f, composer, measurePolicy)
            w_2.B(P0.k_2.e, composer, localMap)
            val setCompositeKeyHash: P0.i_2 = P0.k_2.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r2.p_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            w_2.B(P0.k_2.d, composer, materialized)
            (target as Zs.p_2).invoke(composer, 0)
            composerImpl.p(true)
        }
        return z_2.a
    }

    /**
     * Passes the C0.c_2 target to H0.c_2.i with a modifier made from several layers. It is
     * centered with E. scaleState, a g0_2 starting at 1.0f, is passed twice to graphics.a_2.b.
     * offsetState's packed long supplies two more floats. gestures.b_2.d applies
     * transformableState last.
     */
    private fun renderBoxWithConstraints(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val constraintsScope = scope as G.z_2
        val composer = composerArg as e0.k_2
        val changed = (changedArg as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as e0.o_2).f(constraintsScope)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e0.o_2).A()
        ) {
            composer.T()
        } else {
            val composerImpl = composer as e0.o_2
            composerImpl.Z(-1033450998)
            var rememberedScale = composerImpl.L()
            val empty: W = e0.j_2.a
            if (rememberedScale === empty) {
                // scaleState starts at 1.0f and offsetState starts at x0.c_2(0L), which unpacks to
                // 0.0f and 0.0f. Neither is rebuilt afterward.
                rememberedScale = g0_2(1.0f)
                composerImpl.k0(rememberedScale)
            }
            val scaleState = rememberedScale as g0_2
            // The value returned by r2.p_2.j with key -1033449106 is compared with the sentinel,
            // just as L() is elsewhere. The p(false) after offsetState follows it.
            var rememberedOffset = r2.p_2.j(-1033449106, composerImpl, false)
            if (rememberedOffset === empty) {
                rememberedOffset = w_2.u(x0.c_2(0L))
                composerImpl.k0(rememberedOffset)
            }
            val offsetState = rememberedOffset as c0_2
            composerImpl.p(false)
            // The width and height limits come from constraintsScope.b through i and h, and they
            // feed the transform callback.
            val widthLimit = s1.a_2.i(constraintsScope.b)
            val heightLimit = s1.a_2.h(constraintsScope.b)
            composerImpl.Z(-1033442528)
            // The non-short-circuit or means d runs for both limits on every pass. With || the
            // height check would be skipped whenever the width changed.
            val limitsChanged = composerImpl.d(widthLimit) or composerImpl.d(heightLimit)
            var rememberedTransform = composerImpl.L()
            if (limitsChanged || rememberedTransform === empty) {
                // U_2 captures both limits and both states, so the callback is rebuilt whenever
                // either limit changes. The states it updates stay the same objects.
                rememberedTransform = U_2(widthLimit, heightLimit, scaleState, offsetState)
                composerImpl.k0(rememberedTransform)
            }
            val onTransform = rememberedTransform as Zs.q_2
            composerImpl.p(false)
            // transformableState is created only once, from currentOnTransform rather than
            // onTransform. A callback rebuilt after a limit change reaches it only through
            // currentOnTransform.
            val currentOnTransform: c0_2 = w_2.A(onTransform, composerImpl)
            var rememberedState = composerImpl.L()
            if (rememberedState === empty) {
                val transformCallback = j2_2(currentOnTransform, 0)
                rememberedState = C.z_2(transformCallback)
                composerImpl.k0(rememberedState)
            }
            val transformableState = rememberedState as C.z_2
            val baseModifier = r0.p_2.b
            // As an example of the packed offset, a = 0x3F80000040000000 yields 1.0f for x and
            // 2.0f for y through Float.fromBits. A change in offsetState.value is read on the next
            // pass.
            val center: r0.k_2 = r0.d_2.E
            // The offset is packed into one long: x in the high 32 bits, y in the low 32 bits.
            val modifier: r0.s_2 = androidx.compose.foundation.gestures.b_2.d(
                androidx.compose.ui.graphics.a_2.b(
                    androidx.compose.foundation.layout.b_2.a.a(baseModifier, center),
                    scaleState.j(), scaleState.j(), 0.0f,
                    Float.fromBits(((offsetState.value as x0.c_2).a shr 32).toInt()),
                    Float.fromBits(((offsetState.value as x0.c_2).a and 0xffffffffL).toInt()),
                    0.0f, 0.0f, null, false, 131044
                ),
                transformableState
            )
            // The content scale N0.j_2.b goes to H0.c_2.i, and the two trailing ints 48 and 104
            // are passed unchanged.
            val contentScale: N0.U_2 = N0.j_2.b
            H0.c_2.i(target as C0.c_2, null, modifier, null, contentScale, 0.0f, null, composerImpl, 48, 104)
        }
        return z_2.a
    }

    /**
     * Extends the incoming scope modifier using the x6.l0_2 target. Its b and a become h1_2 states
     * through z.i_2.a, each with a spec of 250, 0 and the z.A_2.a easing. The result gets full
     * width, c_2.t with G and 2, an offset provider from offsetState, and c_2.q with widthState's
     * A. There is no skip test and no change bits are read.
     */
    private fun renderComposedModifier(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = scope as r0.s_2
        val composer = composerArg as e0.k_2
        val composerImpl = composer as e0.o_2
        // Z(2013854554) pairs with the final p(false), and the inner Z(-408124591) pairs with the
        // p(false) after offsetProvider.
        composerImpl.Z(2013854554)
        val sizes = target as x6.l0_2
        val targetWidth = sizes.b
        val easing: z.v_2 = z.A_2.a
        val widthState: h1_2 = z.i_2.a(targetWidth, z.f_2.l(250, 0, easing, 2), null, composerImpl, 0, 12)
        // offsetSpec is a separate spec with the same 250, 0 and easing, so the width and offset
        // states follow matching timing.
        val offsetSpec: s0_2 = z.f_2.l(250, 0, easing, 2)
        val offsetState: h1_2 = z.i_2.a(sizes.a, offsetSpec, null, composerImpl, 0, 12)
        val wrappedModifier: r0.s_2 = androidx.compose.foundation.layout.c_2.t(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), r0.d_2.G, 2
        )
        composerImpl.Z(-408124591)
        val offsetChanged = composerImpl.f(offsetState)
        var rememberedOffset = composerImpl.L()
        // x6.i_2(offsetState, 1) is rebuilt when f reports true for offsetState or L() returns the
        // sentinel. The provider therefore reads the current state.
        if (offsetChanged || rememberedOffset === e0.j_2.a) {
            rememberedOffset = x6.i_2(offsetState, 1)
            composerImpl.k0(rememberedOffset)
        }
        val offsetProvider = rememberedOffset as Zs.l_2
        composerImpl.p(false)
        // widthState.value is read at this call and cast to s1.f_2, and its A becomes the c_2.q
        // argument. The offset, in contrast, is read through offsetProvider.
        val result: r0.s_2 = androidx.compose.foundation.layout.c_2.q(
            androidx.compose.foundation.layout.a_2.i(wrappedModifier, offsetProvider),
            (widthState.value as s1.f_2).A
        )
        composerImpl.p(false)
        // This is the only body that returns a modifier instead of z_2.a.
        return result
    }
}
