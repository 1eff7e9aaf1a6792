/*
 * Lays out the thread info page's two kinds of row through an explicit composer. InfoNavigationRow
 * makes the whole row clickable and shows a title, an optional subtitle and an icon. InfoActionRow
 * shows the same texts beside an optional button that carries the icon and the click. Each
 * function first folds its arguments into bit flags. It then either takes a short path through
 * composerImpl.T() or emits a row node that holds a column node, and finally hands the composer's
 * scope a lambda that can call it again with its arguments.
 */
@file:JvmName("ChatComposables")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lc

// The thread info page's rows, moved, lines unchanged but for Kotlin's type arguments on the minified function types,
// out of ChatComposables.kt (the R8-merged file of composables, still out of the build). Their weight element is
// Compose's internal LayoutWeightElement, reached as the compiled app did (the suppress line above).

import A.A_2
import Ap.IconContentLambda
import Cp.ComposableRestartLambda
import G.E0_2
import G.G0_2
import Ip.InfoActionRowRestartLambda
import a0.G2_2
import a0.V3_2
import a0.t1_2
import a0.u1_2
import a1.Y_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.CompositionLocalMap as n0_2
import app.chat.thread.InvokeLambda
import app.ui.common.AppColors
import brand.BrandColors
import compose.runtime.W
import compose.runtime.t0_2
import e0.w_2
import androidx.compose.ui.Modifier as s_2
import typography.AppTypography

/**
 * Has no default arguments: the caller passes every parameter, and the only one resolved inside is
 * subtitle (see the subtitle1 branches).
 */
fun InfoNavigationRow(
    onClick: Zs.a_2<*>?,
    title: String?,
    icon: C0.c_2?,
    modifier: s_2?,
    subtitle: String?,
    composer: e0.k_2,
    changed: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-2122592149)
    // Each argument has a three-bit slot in dirty, which reads 4 when the composer reports it
    // changed and 2 when not: onClick at 2/4, title at 16/32 and icon at 128/256, with 0x2000
    // always set. With changed 0x400 and nothing reported changed, dirty is 0x400|2|16|128|0x2000
    // = 0x2492 = 9362.
    val dirty = changed or (if (composerImpl.h(onClick)) 4 else 2) or (if (composerImpl.f(title)) 32 else 16) or
        (if (composerImpl.h(icon)) 256 else 128) or 0x2000
    val subtitle1: String?
    if ((dirty and 0x2493) == 9362 && composerImpl.A()) {
        composerImpl.T()
        subtitle1 = subtitle
    } else {
        composerImpl.V()
        val dirty1: Int
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            subtitle1 = subtitle
            // Both branches clear bits 0xe000, which drops the 0x2000 set at the start, so dirty1
            // keeps only the argument slots below it.
            dirty1 = dirty and 0xe000.inv()
        } else {
            dirty1 = dirty and 0xe000.inv()
            subtitle1 = ""
        }
        composerImpl.q()
        composerImpl.Z(14498606)
        val rememberedSource = composerImpl.L()
        val empty: W = e0.j_2.a
        val interactionSource = (if (rememberedSource === empty) A_2.h(composerImpl) else rememberedSource) as E.k_2
        composerImpl.p(false)
        composerImpl.Z(14504338)
        // A new InvokeLambda of kind 4 is built and stored with k0 only when onClick's slot reads
        // 4 or L() returned the sentinel e0.j_2.a. Otherwise the stored instance is reused while
        // onClick stays the same.
        val onClickChanged = (dirty1 and 0xe) == 4
        var rememberedClick = composerImpl.L()
        if (onClickChanged || rememberedClick === empty) {
            rememberedClick = InvokeLambda(4, onClick)
            composerImpl.k0(rememberedClick)
        }
        val onRowClick = rememberedClick as Zs.a_2<*>
        composerImpl.p(false)
        val clickableModifier: s_2 = androidx.compose.foundation.d_2.b(modifier, interactionSource, null, false, null, onRowClick, 28)
        val rowPolicy: G0_2 = E0_2.a(G.m_2.a, r0.d_2.J, composerImpl, 0)
        val rowKey = composerImpl.P
        val rowLocals: n0_2 = composerImpl.l()
        val rowModifier: s_2 = r0.a_2.d(composerImpl, clickableModifier)
        val nodeFactory = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = P0.k_2.f
        w_2.B(setMeasurePolicy, composerImpl, rowPolicy)
        val setLocals = P0.k_2.e
        w_2.B(setLocals, composerImpl, rowLocals)
        val setCompositeKey = P0.k_2.g
        // The composite key is written only for a new node (composerImpl.O) or when the value read
        // back differs from rowKey. The column below repeats these steps with its own policy,
        // locals and modifier.
        if (composerImpl.O || composerImpl.L() != rowKey) {
            r2.p_2.x(rowKey, composerImpl, rowKey, setCompositeKey)
        }
        val setModifier = P0.k_2.d
        w_2.B(setModifier, composerImpl, rowModifier)
        val base = r0.p_2.b
        val columnPolicy: G.B_2 = G.A_2.a(G.m_2.c, r0.d_2.M, composerImpl, 0)
        val columnKey = composerImpl.P
        val columnLocals: n0_2 = composerImpl.l()
        val columnModifier: s_2 = r0.a_2.d(composerImpl, base)
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        w_2.B(setMeasurePolicy, composerImpl, columnPolicy)
        w_2.B(setLocals, composerImpl, columnLocals)
        if (composerImpl.O || composerImpl.L() != columnKey) {
            r2.p_2.x(columnKey, composerImpl, columnKey, setCompositeKey)
        }
        w_2.B(setModifier, composerImpl, columnModifier)
        val titleStyle: Y_2 = AppTypography.titleStyle
        val titleColor = AppColors.textPrimary
        V3_2.b(
            title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
            ((dirty1 shr 3) and 0xe) or 0x180, 1572864, 65530
        )
        composerImpl.Z(1235305893)
        // A subtitle is drawn under the title only when it is non-empty, so an empty string gives
        // a title-only row.
        if (subtitle1!!.length > 0) {
            val subtitleStyle: Y_2 = AppTypography.subtitleStyle
            V3_2.b(
                subtitle1, null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                composerImpl, 384, 1572864, 65530
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        // Built with fill true and handed to G.d_2.b between the text column and the icon call.
        G.d_2.b(composerImpl, LayoutWeightElement(Ap.c0_2.q(1.0f, Float.MAX_VALUE), true))
        u1_2.a(icon, title, null, titleColor, composerImpl, ((dirty1 shr 6) and 0xe) or 0xc00 or (dirty1 and 0x70), 4)
        composerImpl.p(true)
    }
    // When t() yields a scope, its d becomes a ComposableRestartLambda of kind 14 that holds this
    // call's arguments, with subtitle1 in place of subtitle.
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = ComposableRestartLambda(onClick, title, icon, modifier, subtitle1, changed, 14)
    }
}

/**
 * Unlike InfoNavigationRow, the row itself gets no click; only the button calls onClick. modifier
 * (defaults bit 0x10) and subtitle (bit 0x20) have defaults: the base modifier r0.p_2.b and an
 * empty string.
 */
fun InfoActionRow(
    title: String?,
    icon: C0.c_2?,
    onClick: Zs.a_2<*>?,
    contentDescription: String?,
    modifier: s_2?,
    subtitle: String?,
    showButton: Boolean,
    composer: e0.k_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-712027652)
    val dirty = (if (composerImpl.f(title)) 4 else 2) or changed or (if (composerImpl.h(icon)) 32 else 16)
    // onClick's slot is filled from the composer only when changed leaves bits 0x180 clear.
    // Otherwise the caller's own bits for it stand.
    var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(onClick)) 256 else 128) else dirty) or
        (if (composerImpl.f(contentDescription)) 2048 else 1024)
    // A defaulted modifier sets 0x6000 without asking the composer. An explicit one is checked
    // only if changed carries no 0x6000 bits.
    val modifierDefault = defaults and 0x10
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(modifier)) 16384 else 8192)
    }
    val subtitleDirty: Int
    var subtitle1 = subtitle
    // A defaulted subtitle always counts as unchanged (65536). An explicit one reads 131072 when
    // the composer reports it changed.
    if ((defaults and 0x20) == 0) {
        if (composerImpl.f(subtitle)) {
            subtitleDirty = 131072
        } else {
            subtitleDirty = 65536
        }
    } else {
        subtitleDirty = 65536
    }
    // With changed 0, defaults 0 and nothing reported changed, dirty2 is
    // 2+16+128+1024+8192+65536+524288 = 599186, exactly the value the short-path test below needs.
    var dirty2 = dirty1 or subtitleDirty or (if (composerImpl.g(showButton)) 1048576 else 524288)
    // Same short path as InfoNavigationRow, here against mask 0x92493 and 599186.
    if ((0x92493 and dirty2) == 599186 && composerImpl.A()) {
        composerImpl.T()
    } else {
        composerImpl.V()
        val base = r0.p_2.b
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            if ((defaults and 0x20) != 0) {
                dirty2 = dirty2 and 0x70000.inv()
            }
        } else {
            // Defaults are applied only off the restart path (changed bit 1 clear, or z() true). A
            // defaulted subtitle also has its slot bits 0x70000 cleared.
            if (modifierDefault != 0) {
                modifier1 = base
            }
            if ((defaults and 0x20) != 0) {
                dirty2 = dirty2 and 0x70000.inv()
                subtitle1 = ""
            }
        }
        composerImpl.q()
        val verticalAlignment = r0.d_2.K
        val rowPolicy: G0_2 = E0_2.a(G.m_2.a, verticalAlignment, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals: n0_2 = composerImpl.l()
        val rowModifier: s_2 = r0.a_2.d(composerImpl, modifier1)
        val nodeFactory = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = P0.k_2.f
        w_2.B(setMeasurePolicy, composerImpl, rowPolicy)
        val setLocals = P0.k_2.e
        w_2.B(setLocals, composerImpl, rowLocals)
        val setCompositeKey = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != rowKey) {
            r2.p_2.x(rowKey, composerImpl, rowKey, setCompositeKey)
        }
        val setModifier = P0.k_2.d
        w_2.B(setModifier, composerImpl, rowModifier)
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        // Given to the text column rather than the button, so the column takes the row's spare
        // width and the button sits after it.
        val weightElement = LayoutWeightElement(Ap.c0_2.q(1.0f, Float.MAX_VALUE), true)
        val columnPolicy: G.B_2 = G.A_2.a(G.m_2.c, r0.d_2.M, composerImpl, 0)
        val columnKey = composerImpl.P
        val columnLocals: n0_2 = composerImpl.l()
        val columnModifier: s_2 = r0.a_2.d(composerImpl, weightElement)
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        w_2.B(setMeasurePolicy, composerImpl, columnPolicy)
        w_2.B(setLocals, composerImpl, columnLocals)
        if (composerImpl.O || composerImpl.L() != columnKey) {
            r2.p_2.x(columnKey, composerImpl, columnKey, setCompositeKey)
        }
        w_2.B(setModifier, composerImpl, columnModifier)
        val titleModifier: s_2 = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 8f, 0.0f, 11)
        val titleStyle: Y_2 = AppTypography.titleStyle
        V3_2.b(
            title, titleModifier, AppColors.textPrimary, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle,
            composerImpl, (dirty2 and 0xe) or 0x1b0, 1575984, 55288
        )
        composerImpl.Z(-1332750185)
        // The subtitle's slot, shifted down by 15, passes into the text call's flags, so its
        // change state follows the subtitle.
        if (subtitle1!!.length > 0) {
            val subtitleStyle: Y_2 = AppTypography.subtitleStyle
            V3_2.b(
                subtitle1, null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                composerImpl, ((dirty2 shr 15) and 0xe) or 0x180, 1572864, 65530
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.Z(699561855)
        // The button exists only while showButton is true. Its content is an IconContentLambda of
        // kind 18 with icon and contentDescription.
        if (showButton) {
            val buttonShape: O.f_2 = O.g_2.a
            val containerColor = y0.q_2.b(0.1f, BrandColors.primary)
            val contentColor = BrandColors.primary
            val disabledColor = y0.q_2.i
            val buttonColors = t1_2(containerColor, contentColor, disabledColor, disabledColor)
            val buttonModifier: s_2 = androidx.compose.foundation.layout.c_2.m(base, 32f)
            composerImpl.Z(699564665)
            // Equals 256 when onClick's slot reads changed, whether that came from the composer
            // check or from the caller's bits in changed. A fresh InvokeLambda of kind 5 replaces
            // the stored one only then, or when L() returned e0.j_2.a.
            val onClickChanged = (dirty2 and 0x380) == 256
            var rememberedClick = composerImpl.L()
            if (onClickChanged || rememberedClick === e0.j_2.a) {
                rememberedClick = InvokeLambda(5, onClick)
                composerImpl.k0(rememberedClick)
            }
            val onButtonClick = rememberedClick as Zs.a_2<*>
            composerImpl.p(false)
            G2_2.h(
                onButtonClick, buttonModifier, false, buttonShape, buttonColors,
                m0.c_2.d(-217265411, IconContentLambda(18, icon, contentDescription), composerImpl), composerImpl,
                1572912, 36
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    // The restart lambda holds modifier1 and subtitle1, which may already hold their defaults,
    // along with changed and defaults as they were given.
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = InfoActionRowRestartLambda(
            title, icon, onClick, contentDescription, modifier1, subtitle1, showButton, changed, defaults
        )
    }
}
