/*
 * Compose functions that draw a file-type icon, a files screen, images with a placeholder, a
 * contact avatar with fallbacks, a list built from a ChatViewState and an aspect-ratio image, plus
 * helpers that read class annotations into a header, encode a string range and build a stroke
 * Paint. Every composable builds a dirty mask from changed, with one 3-bit slot per argument
 * starting at bit 1. A slot is kept when changed already fills it, and is otherwise set to 4 or 2
 * from f(), g() or h(). The body is bypassed through T() only when the masked slots match a
 * constant and A() is true. Otherwise remembered values are kept through L() and k0() and compared
 * with e0.j_2.a, and dirty bits are shifted so a child sees the parent's slot for the same
 * argument. Each composable ends by giving the scope from t(), when non-null, a lambda capturing
 * its arguments and the original changed.
 */
package lc

import A.A_2
import Ap.AttachmentItemCallback
import Ap.ContentRestartLambda
import Ap.IconContentLambda
import Cp.ComposableRestartLambda
import D8.ResolverHolder
import Ee.PainterContentLambda
import Fp.FileTypeIconRestartLambda
import G.E0_2
import G.G0_2
import G.R0_2
import G.t_2
import G.y0_2
import H6.ChatInfoContentRestartLambda
import Ip.InfoActionRowRestartLambda
import Ip.PlaceholderImageLambda
import L9.BrandColors
import N0.L_2
import N0.U_2
import Op.ChatInfoContentLambda
import Op.TopBarLambda
import U.f0_2
import U.h0_2
import U.o0_2
import U.w1_2
import V9.AppColors
import V9.ContactAvatarRestartLambda
import Wp.CallbackLambda
import a0.G2_2
import a0.V3_2
import a0.t1_2
import a0.u1_2
import a1.Y_2
import android.content.Context
import android.graphics.Paint
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.launchdarkly.sdk.android.G_2
import cq.ChatScaffolds
import compose.runtime.W
import compose.runtime.c0_2
import compose.runtime.n0_2
import compose.runtime.t0_2
import compose.runtime.w_2
import f8.OrganizationListLambda
import gi.V
import hl.u0_2
import ih.ResultEventEffects
import io.getstream.chat.android.models.Channel
import app.chatui.EventEffects
import app.messages.hiddenarchived.StateResetLambda
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import app.chat.thread.InvokeLambda
import app.chat.thread.MultiLambda
import app.chat.actions.ChannelInfoEventReference
import app.chat.pinning.PainterRestartLambda
import oa.AppTypography
import app.chat.messages.ChannelViewModel
import app.chat.messages.ChannelViewModelFactory
import app.threadinfo.ActionResultLambda
import app.threadinfo.AddMembersClickLambda
import app.threadinfo.ChannelInfoUiState
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.ChatInfoScreenRestartLambda
import app.threadinfo.ContactInfoClickLambda
import app.threadinfo.ContactsSectionLambda
import app.threadinfo.EventConsumedLambda
import app.threadinfo.FileClickLambda
import app.threadinfo.FormattedSnackbarMessage
import app.threadinfo.InvokeActionLambda
import app.threadinfo.MediaClickLambda
import app.threadinfo.MessageResultLambda
import app.threadinfo.NamedSnackbarMessage
import app.threadinfo.NavigateToThreadLambda
import app.threadinfo.PinnedMessagesClickLambda
import app.threadinfo.SnackbarMessage
import app.threadinfo.TextSnackbarMessage
import app.threadinfo.UpdateResultLambda
import app.attachments.screen.ScreenRestartLambda
import app.sync.ChatViewState
import r0.s_2
import app.flow.FilesEventReference
import w9.FilesComposables
import w9.FilesState
import w9.FilesViewModel
import wt.y_2
import x6.AvatarDefaults
import x6.AvatarImageLambda
import x6.IconLabel
import app.viewmodel.r0_2

const val ZERO = 0

/**
 * Draws an icon and label for a ResolverHolder value; the pair is chosen from its ordinal, so
 * ordinals 0 and 1 share one pair and any ordinal past 10 throws NoWhenBranchMatchedException.
 */
fun FileTypeIcon(fileType: ResolverHolder, modifier: s_2?, composer: e0.k_2, changed: Int) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-1890892148)
    var dirty: Int
    // fileType takes slot bits 1–3 and modifier bits 4–6; a slot already set in changed is kept as
    // it is.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(fileType)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // 0x13 tests bit 0 and the low bit of each slot; 18 means both slots hold 2 and bit 0 is
    // clear, e.g. changed 0x12 takes the T() branch when A() is true.
    if ((dirty and 0x13) == 18 && composerImpl.A()) {
        composerImpl.T()
    } else {
        composerImpl.Z(-583833747)
        // The value is stored in an empty slot and stored again when the fileType slot (bits 1–3)
        // reads changed, which is 4.
        val typeChanged = (dirty and 0xe) == 4
        var remembered = composerImpl.L()
        if (typeChanged || remembered === e0.j_2.a) {
            composerImpl.k0(fileType)
            remembered = fileType
        }
        val rememberedType = remembered as ResolverHolder
        composerImpl.p(false)
        // The pair is picked from the remembered value, which the step above rewrites whenever the
        // fileType slot reads 4.
        val iconLabel: IconLabel = when (rememberedType.ordinal) {
            0, 1 -> IconLabel(2131231207, 2132017270)
            2 -> IconLabel(2131231251, 2132017273)
            3 -> IconLabel(2131231167, 2132017268)
            4 -> IconLabel(2131231305, 2132017275)
            5 -> IconLabel(2131231257, 2132017274)
            6 -> IconLabel(2131231215, 2132017271)
            7 -> IconLabel(2131231241, 2132017267)
            8 -> IconLabel(2131231296, 2132017276)
            9 -> IconLabel(2131231192, 2132017269)
            10 -> IconLabel(2131231121, 2132017272)
            else -> throw NoWhenBranchMatchedException()
        }
        // (dirty shl 3) and 0x380 moves the modifier slot from bits 4–6 to bits 7–9, the third
        // argument's slot of H0.c_2.i; labelRes goes through u0_2.N and iconRes through V.B.
        H0.c_2.i(
            V.B(iconLabel.iconRes, composerImpl, 0), u0_2.N(composerImpl, iconLabel.labelRes), modifier, null, null,
            0.0f, null, composerImpl, (dirty shl 3) and 0x380, 120
        )
    }
    // Reached on both branches, so the stored lambda always captures changed rather than dirty.
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = FileTypeIconRestartLambda(changed, 18, fileType, modifier)
    }
}

/**
 * Reads viewModel.state through kh.a_2.d as a FilesState and passes it, with a remembered
 * reference to the view model's add method, to FilesContent.
 */
fun FilesScreen(
    onNavigateBack: Zs.a_2,
    modifier: r0.p_2?,
    viewModel: FilesViewModel,
    composer: e0.k_2,
    changed: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(1389776987)
    // The modifier slot is fixed at 0x30, and 0x30 and 0x93 leave 16, so the skip test needs 2 for
    // onNavigateBack, 128 for viewModel and bit 0 clear.
    val dirty = changed or (if (composerImpl.h(onNavigateBack)) 4 else 2) or 0x30 or
        (if (composerImpl.h(viewModel)) 256 else 128)
    val modifier1: r0.p_2?
    if ((dirty and 0x93) == 146 && composerImpl.A()) {
        composerImpl.T()
        modifier1 = modifier
    } else {
        composerImpl.V()
        // Unless bit 0 of changed is set and z() is false, modifier1 becomes r0.p_2.b here, and
        // that value rather than the argument goes to FilesContent and the scope lambda.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            modifier1 = modifier
        } else {
            modifier1 = r0.p_2.b
        }
        composerImpl.q()
        val state = kh.a_2.d(viewModel.state, composerImpl).value as FilesState
        composerImpl.Z(256978690)
        // The reference is rebuilt only when h(viewModel) reports a change or the slot is empty,
        // so a new view model gets a new add reference.
        val viewModelChanged = composerImpl.h(viewModel)
        var rememberedEvent = composerImpl.L()
        if (viewModelChanged || rememberedEvent === e0.j_2.a) {
            rememberedEvent = FilesEventReference(
                1, viewModel, FilesViewModel::class.java, "add", "add(Ljava/lang/Object;)V", 0, 26
            )
            composerImpl.k0(rememberedEvent)
        }
        val onEvent = rememberedEvent as et.g_2
        composerImpl.p(false)
        // (dirty shl 6) and 0x1f80 lifts onNavigateBack from bits 1–3 to 7–9 and modifier from 4–6
        // to 10–12, FilesContent's third and fourth slots; an unchanged onNavigateBack (2) arrives
        // as 128, which FilesContent keeps.
        FilesContent(state, onEvent as Zs.l_2, onNavigateBack, modifier1, composerImpl, (dirty shl 6) and 0x1f80)
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = ScreenRestartLambda(onNavigateBack, modifier1, viewModel, changed, 3)
    }
}

/**
 * Only onNavigateBack and modifier enter the dirty mask, so the skip test 0x481 == 1152 depends on
 * those two slots and bit 0; state and onEvent reach only the scope lambda.
 */
fun FilesContent(
    state: FilesState,
    onEvent: Zs.l_2,
    onNavigateBack: Zs.a_2,
    modifier: r0.p_2?,
    composer: e0.k_2,
    changed: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(448524370)
    var dirty: Int
    if ((changed and 0x180) == 0) {
        dirty = (if (composerImpl.h(onNavigateBack)) 256 else 128) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
    }
    if ((dirty and 0x481) == 1152 && composerImpl.A()) {
        composerImpl.T()
    } else {
        // Only insets.g from the value read here is passed to w1_2.b.
        val insets: R0_2 = G.c_2.e(composerImpl)
        // Inside the body, onNavigateBack is handed on only through this top bar lambda.
        val topBar = m0.c_2.d(-195709800, TopBarLambda(18, onNavigateBack), composerImpl)
        val content = FilesComposables.content
        // ((dirty shr 6) and 0x70) moves the modifier slot from bits 10–12 down to bits 4–6,
        // w1_2.b's second argument slot, and 0xc00 fixes its fourth slot, where topBar is passed.
        w1_2.b(
            insets.g, modifier, null, topBar, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, content,
            composerImpl, ((dirty shr 6) and 0x70) or 0xc00, 100663296, 262132
        )
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = ContentRestartLambda(state as Any, onEvent as Any, onNavigateBack, modifier as Any?, changed, 24)
    }
}

/**
 * Loads imageUrl through G_2.g with a placeholder lambda built from placeholderPainter; the
 * contentScale and errorPainter arguments never reach G_2.g.
 */
fun ImageWithPlaceholder(
    imageUrl: String,
    modifier: s_2?,
    contentScale: U_2?,
    errorPainter: m0.b_2?,
    placeholderPainter: m0.b_2?,
    composer: e0.k_2,
    changed: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-1672134328)
    // 0xd80 fills the contentScale and errorPainter slots and the placeholderPainter slot is never
    // computed, so the test 0x2493 == 9362 holds only when changed already carries bit 13.
    val dirty = changed or (if (composerImpl.f(imageUrl)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16) or 0xd80
    val contentScale1: U_2?
    val errorPainter1: m0.b_2?
    if ((dirty and 0x2493) == 9362 && composerImpl.A()) {
        composerImpl.T()
        contentScale1 = contentScale
        errorPainter1 = errorPainter
    } else {
        // Outside the skip path both values become fixed defaults, and these are what the scope
        // lambda captures.
        contentScale1 = N0.j_2.b
        errorPainter1 = AvatarDefaults.errorContent
        G_2.g(
            imageUrl, modifier, null,
            m0.c_2.d(-506046278, PlaceholderImageLambda(placeholderPainter), composerImpl), composerImpl,
            (dirty and 0xe) or 0xc00 or (dirty and 0x70), 4
        )
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = ComposableRestartLambda(imageUrl, modifier, contentScale1, errorPainter1, placeholderPainter, changed, 16)
    }
}

/**
 * Picks one source in order: a numeric imageUrl drawn as a resource, any other imageUrl through
 * G_2.g, then fallbackRes, and with none of these a node holding the placeholder content.
 */
fun ContactAvatar(
    imageUrl: String?,
    modifier: s_2?,
    contactName: String?,
    shape: O.f_2?,
    size: s1.f_2?,
    enabled: Boolean,
    contentScale: N0.k_2?,
    placeholderContent: Zs.p_2?,
    fallbackRes: Int?,
    composer: e0.k_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-456969713)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(imageUrl)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // Each defaults bit matches one argument index (4 is contactName, 8 shape, on to 0x100
    // fallbackRes); a set bit fills that slot with both bits instead of comparing the argument.
    val contactNameDefault = defaults and 4
    if (contactNameDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(contactName)) 256 else 128)
    }
    val shapeDefault = defaults and 8
    if (shapeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(shape)) 2048 else 1024)
    }
    val sizeDefault = defaults and 0x10
    var size1 = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.f(size)) 16384 else 8192)
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 131072 else 65536)
    }
    val contentScaleDefault = defaults and 0x40
    if (contentScaleDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(contentScale)) 1048576 else 524288)
    }
    val placeholderDefault = defaults and 0x80
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(placeholderContent)) 8388608 else 4194304)
    }
    val fallbackDefault = defaults and 0x100
    if (fallbackDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.f(fallbackRes)) 67108864 else 33554432)
    }
    val contactName1: String?
    val shape1: O.f_2?
    var enabled1 = enabled
    val contentScale1: N0.k_2?
    val placeholderContent1: Zs.p_2?
    val fallbackRes1: Int?
    if ((dirty and 0x2492493) == 38347922 && composerImpl.A()) {
        composerImpl.T()
        contactName1 = contactName
        shape1 = shape
        contentScale1 = contentScale
        placeholderContent1 = placeholderContent
        fallbackRes1 = fallbackRes
    } else {
        // Defaults: contactName, shape, size and fallbackRes become null, enabled becomes true,
        // and contentScale and placeholderContent take fixed values; DefaultChatClient passes 184
        // (8, 0x10, 0x20, 0x80), so its enabled false becomes true.
        contactName1 = if (contactNameDefault != 0) null else contactName
        shape1 = if (shapeDefault != 0) null else shape
        if (sizeDefault != 0) {
            size1 = null
        }
        if (enabledDefault != 0) {
            enabled1 = true
        }
        contentScale1 = if (contentScaleDefault != 0) N0.j_2.b else contentScale
        placeholderContent1 = if (placeholderDefault != 0) AvatarDefaults.placeholderContent else placeholderContent
        fallbackRes1 = if (fallbackDefault != 0) null else fallbackRes
        composerImpl.Z(1789291089)
        // Stored only while the slot is empty, so a later, different placeholderContent does not
        // replace the first one in the image and node branches below.
        var rememberedPlaceholder = composerImpl.L()
        val empty: W = e0.j_2.a
        if (rememberedPlaceholder === empty) {
            rememberedPlaceholder = w_2.t(placeholderContent1)
            composerImpl.k0(rememberedPlaceholder)
        }
        val placeholder = rememberedPlaceholder as Zs.p_2
        composerImpl.p(false)
        val base: s_2 = r0.p_2.b
        // modifier!! throws when the caller passes null; size and shape are chained onto r0.p_2.b
        // only when non-null.
        val avatarModifier: s_2 = modifier!!
            .e(if (size1 != null) androidx.compose.foundation.layout.c_2.m(base, size1.A) else base)
            .e(if (shape1 != null) ka.b_2.j(base, shape1) else base)
        val alpha: Float
        // Enabled: alpha is 1.0 when k() is true and y0.m_2.y of the color is above 0.5, or when
        // k() is false and it is below 0.5; otherwise it is 0.87.
        if (enabled1) {
            composerImpl.Z(1789299531)
            val color = (composerImpl.j(o0_2.a) as y0.q_2).a
            if (if ((composerImpl.j(h0_2.a) as f0_2).k()) y0.m_2.y(color) > 0.5 else y0.m_2.y(color) < 0.5) {
                alpha = 1.0f
            } else {
                alpha = 0.87f
            }
            composerImpl.p(false)
        } else {
            // Disabled: the y results are discarded and alpha is always 0.38.
            composerImpl.Z(1789300271)
            val color = (composerImpl.j(o0_2.a) as y0.q_2).a
            if ((composerImpl.j(h0_2.a) as f0_2).k()) {
                y0.m_2.y(color)
            } else {
                y0.m_2.y(color)
            }
            composerImpl.p(false)
            alpha = 0.38f
        }
        // A numeric "url" is treated as a drawable resource id.
        val resourceId: Int? = if (imageUrl != null) ou.q_2.o0(imageUrl) else null
        if (resourceId != null) {
            composerImpl.Z(-366169415)
            // ((dirty shr 3) and 0x70) moves contactName from bits 7–9 to 4–6, and ((dirty shr 6)
            // and 0xe000) moves contentScale from bits 19–21 to 13–15, matching H0.c_2.i's second
            // and fifth slots.
            H0.c_2.i(
                V.B(resourceId, composerImpl, 0), contactName1, avatarModifier, null, contentScale1, alpha, null,
                composerImpl, ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0xe000), 72
            )
            composerImpl.p(false)
        } else if (imageUrl != null) {
            composerImpl.Z(-365848534)
            composerImpl.Z(1789316968)
            // 0x1c00 masks the shape slot and 2048 is 4 in it, so the lambda built from shape1 is
            // rebuilt only when shape reads changed or the slot is empty.
            val shapeChanged = (dirty and 0x1c00) == 2048
            var rememberedStateChange = composerImpl.L()
            if (shapeChanged || rememberedStateChange === empty) {
                rememberedStateChange = MultiLambda(shape1, 21)
                composerImpl.k0(rememberedStateChange)
            }
            val onStateChange = rememberedStateChange as Zs.l_2
            composerImpl.p(false)
            G_2.g(
                imageUrl, avatarModifier, onStateChange,
                m0.c_2.d(
                    -992049951,
                    AvatarImageLambda(contactName1, contentScale1, alpha, fallbackRes1, placeholder),
                    composerImpl
                ),
                composerImpl, (dirty and 0xe) or 0xc00, 0
            )
            composerImpl.p(false)
        } else {
            composerImpl.Z(-364427401)
            if (fallbackRes1 != null) {
                composerImpl.Z(-364382389)
                // (dirty shr 24) and 0xe moves the fallbackRes slot from bits 25–27 down to bits
                // 1–3 for V.B.
                H0.c_2.i(
                    V.B(fallbackRes1, composerImpl, (dirty shr 24) and 0xe), contactName1, avatarModifier, null,
                    contentScale1, alpha, null, composerImpl, ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0xe000), 72
                )
                composerImpl.p(false)
            } else {
                composerImpl.Z(-364080666)
                // With neither url nor fallback, the measure policy, locals and modifier are set
                // through w_2.B with the P0.k_2 setters; O chooses between k() and n0(), and the
                // composite key is written when O is true or L() differs from it.
                val measurePolicy: L_2 = t_2.d(r0.d_2.A, false)
                val compositeKey = composerImpl.P
                val locals: n0_2 = composerImpl.l()
                val boxModifier: s_2 = r0.a_2.d(composerImpl, avatarModifier)
                val nodeFactory = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                w_2.B(P0.k_2.f, composerImpl, measurePolicy)
                w_2.B(P0.k_2.e, composerImpl, locals)
                val setCompositeKey = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != compositeKey) {
                    r2.p_2.x(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                w_2.B(P0.k_2.d, composerImpl, boxModifier)
                // The remembered placeholder, not placeholderContent1, is invoked here, with
                // changed 6.
                placeholder.invoke(composerImpl, 6)
                composerImpl.p(true)
                composerImpl.p(false)
            }
            composerImpl.p(false)
        }
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        // Captures the resolved values next to the original defaults bits, so the defaulted
        // arguments are already filled in.
        scope.d = ContactAvatarRestartLambda(
            imageUrl, modifier, contactName1, shape1, size1, enabled1, contentScale1, placeholderContent1,
            fallbackRes1, changed, defaults
        )
    }
}

/**
 * Shows url through ContactAvatar with no contact name and a fixed fallback resource, using
 * defaults 184.
 */
fun DefaultChatClient(url: String, modifier: s_2?, contentScale: U_2?, composer: e0.k_2, changed: Int) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-261121002)
    // Only url is compared; 0xd80 fills the contentScale slot and the next, and the modifier
    // slot's low bit must come from changed for 0x493 == 1170 to hold.
    val dirty = changed or (if (composerImpl.f(url)) 4 else 2) or 0xd80
    val contentScale1: U_2?
    if ((dirty and 0x493) == 1170 && composerImpl.A()) {
        composerImpl.T()
        contentScale1 = contentScale
    } else {
        contentScale1 = N0.j_2.b
        // (dirty and 0x7e) passes the url and modifier slots through, 0x180180 marks the
        // contactName and contentScale slots with both bits, and contentScale1 is always N0.j_2.b
        // here.
        ContactAvatar(
            url, modifier, null, null, null, false, contentScale1, null, 2131230862, composerImpl,
            (dirty and 0x7e) or 0x180180, 184
        )
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = ScreenRestartLambda(url, modifier, contentScale1, changed, 5)
    }
}

/**
 * Lists content from state through G_2.h with 16 spacing and bottom padding of 56 + 16 = 72;
 * outside the skip path the modifier argument is replaced by r0.p_2.b.
 */
fun CurrentOrganizationView(
    state: ChatViewState,
    onSelectOrganization: Zs.l_2,
    modifier: r0.p_2?,
    composer: e0.k_2,
    changed: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(87733315)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or (if (composerImpl.h(state)) 4 else 2)
    } else {
        dirty = changed
    }
    val dirty1 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onSelectOrganization)) 32 else 16) else dirty) or 0x180
    val modifier1: r0.p_2?
    if ((dirty1 and 0x93) == 146 && composerImpl.A()) {
        composerImpl.T()
        modifier1 = modifier
    } else {
        modifier1 = r0.p_2.b
        val spacing = 16f
        val arrangement: G.i_2 = G.m_2.g(spacing)
        val contentPadding: y0_2 = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, 56 + spacing, 7)
        composerImpl.Z(-940667654)
        // The item lambda is rebuilt when h(state) reports a change, or when the
        // onSelectOrganization slot (0x70) reads 32, which is 4 shifted into bits 4–6.
        val inputsChanged = composerImpl.h(state) or ((dirty1 and 0x70) == 32)
        var rememberedContent = composerImpl.L()
        if (inputsChanged || rememberedContent === e0.j_2.a) {
            rememberedContent = OrganizationListLambda(26, state, onSelectOrganization)
            composerImpl.k0(rememberedContent)
        }
        val content = rememberedContent as Zs.l_2
        composerImpl.p(false)
        // ((dirty1 shr 6) and 0xe) moves the modifier slot from bits 7–9 into G_2.h's first slot,
        // and 0x6180 fixes further slots.
        G_2.h(
            modifier1, null, contentPadding, false, arrangement, null, null, false, null, content, composerImpl,
            ((dirty1 shr 6) and 0xe) or 0x6180, 490
        )
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = AttachmentItemCallback(state, onSelectOrganization, modifier1, changed, 26)
    }
}

/**
 * Sizes a container to the painter's intrinsic width-to-height ratio and draws the painter inside;
 * contentScale is fixed and is compared only for the skip test.
 */
fun AspectRatioImage(painter: C0.c_2, modifier: r0.p_2?, composer: e0.k_2, changed: Int) {
    val contentScale: U_2 = N0.j_2.b
    val composerImpl = composer as e0.o_2
    composerImpl.b0(1240875237)
    val dirty = (if (composerImpl.h(painter)) 4 else 2) or changed or 0x30
    var modifier1 = modifier
    if ((((if (composerImpl.f(contentScale)) 256 else 128) or dirty) and 0x93) == 146 && composerImpl.A()) {
        composerImpl.T()
    } else {
        // The caller's modifier survives only on the skip path; here it is always r0.p_2.b.
        modifier1 = r0.p_2.b
        // The intrinsic size is packed as width in the high and height in the low 32 bits.
        G.d_2.a(
            androidx.compose.foundation.layout.a_2.d(
                modifier1,
                Float.fromBits((painter.h() shr 32).toInt()) / Float.fromBits((painter.h() and 0xffffffffL).toInt()),
                false
            ),
            null, m0.c_2.d(1703198287, PainterContentLambda(painter, 27), composerImpl), composerImpl, 3072, 6
        )
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = PainterRestartLambda(changed, 9, painter, modifier1)
    }
}

/**
 * Copies each entry of builder into the receiver through K; a non-String key or a non-List value
 * throws ClassCastException.
 */
fun ts.m_2.appendAll(builder: ts.m_2) {
    for (entry in builder.d() as Set<Map.Entry<*, *>>) {
        K(entry.key as String, entry.value as List<String>)
    }
}

/**
 * Reads the class's declared annotations into an Ft.e_2 and wraps klass in an st.b_2 only when a
 * header results; otherwise returns null.
 */
fun loadKotlinClass(klass: Class<*>): st.b_2? {
    val visitor = Ft.e_2()
    // All eight fields start as null or 0, so any field that no annotation fills stays empty for
    // the header checks below.
    visitor.a = null
    visitor.b = null
    visitor.c = 0
    visitor.d = null
    visitor.e = null
    visitor.f = null
    visitor.g = null
    visitor.h = null
    for (annotation in klass.declaredAnnotations) {
        val annotationClass = et.L_2.N(et.L_2.L(annotation))
        val classId: Lt.b_2 = tt.c_2.a(annotationClass)
        val fqName: Lt.c_2 = classId.a()
        val argumentVisitor: Ft.c_2?
        if (fqName == y_2.a) {
            argumentVisitor = Ft.c_2(visitor, 0)
        } else if (fqName == y_2.o) {
            argumentVisitor = Ft.c_2(visitor, 1)
        } else if (!Ft.e_2.i && visitor.g == null) {
            val kind = Ft.e_2.j.get(classId) as Ft.a_2?
            if (kind != null) {
                visitor.g = kind
                argumentVisitor = Ft.c_2(visitor, 2)
            } else {
                argumentVisitor = null
            }
        } else {
            argumentVisitor = null
        }
        if (argumentVisitor != null) {
            // Annotations without a reader are skipped.
            l0.c_2.k(argumentVisitor, annotation, annotationClass)
        }
    }
    val currentVersion = Kt.f_2.g
    val header: Al.a_2? = run {
        // A header needs both a kind in g and a value in a; bit 8 of c is passed with a to build
        // the version.
        if (visitor.g != null && visitor.a != null) {
            val metadataVersion = Kt.f_2(visitor.a, (visitor.c and 8) != 0)
            // If the version fails b(currentVersion), d moves to f and is cleared, and the header
            // is still built; if it passes, a CLASS, FILE_FACADE or MULTIFILE_CLASS_PART kind with
            // no d gives null.
            if (!metadataVersion.b(currentVersion)) {
                visitor.f = visitor.d
                visitor.d = null
            } else {
                val kind = visitor.g
                if ((kind == Ft.a_2.CLASS || kind == Ft.a_2.FILE_FACADE || kind == Ft.a_2.MULTIFILE_CLASS_PART) &&
                    visitor.d == null
                ) {
                    return@run null
                }
            }
            val strings = visitor.h
            if (strings != null) {
                // When present, h is passed to Kt.a_2.a before the header is built.
                Kt.a_2.a(strings)
            }
            Al.a_2(visitor.g, metadataVersion, visitor.d, visitor.f, visitor.e, visitor.b, visitor.c)
        } else {
            null
        }
    }
    if (header == null) {
        return null
    }
    return st.b_2(klass, header)
}

/**
 * Encodes input from fromIndex up to toIndex with the encoder's charset(); the full range is
 * encoded directly, and any other range through substring, which throws IndexOutOfBoundsException
 * for bounds outside 0..length or fromIndex > toIndex.
 */
fun CharsetEncoder.encodeToByteArray(input: String, fromIndex: Int, toIndex: Int): ByteArray {
    if (input != null) {
        if (fromIndex == 0 && toIndex == input.length) {
            return input.toByteArray(charset())
        }
        val substring = input.substring(fromIndex, toIndex)
        return substring.toByteArray(charset())
    }
    val buffer: ByteBuffer = encode(CharBuffer.wrap(input, fromIndex, toIndex))
    var bytes: ByteArray? = null
    if (buffer.hasArray() && buffer.arrayOffset() == 0) {
        val array = buffer.array()
        if (array.size == buffer.remaining()) {
            bytes = array
        }
    }
    if (bytes == null) {
        bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
    }
    return bytes
}

/**
 * Returns the charset's canonical name from name().
 */
fun Charset.charsetName(): String {
    val name = name()
    return name
}

/**
 * Returns an anti-aliased stroke Paint with the given color and width, or null when strokeWidth is
 * zero, negative or NaN, since NaN > 0 is false.
 */
fun createStrokePaint(color: Int, strokeWidth: Float): Paint? {
    val paint: Paint?
    if (strokeWidth > 0.0f) {
        paint = Paint()
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    } else {
        paint = null
    }
    return paint
}
