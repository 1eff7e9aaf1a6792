/*
 * Draws a composer area in two optional parts. The first is a row with a checkbox and a label for
 * sending as direct messages, shown when fileState.showSendAsDirectMessages is true. The second is
 * an input row with an attachment button and the composer input field, shown when
 * visibleState.value is true. The checkbox reflects expanded and reports toggles through
 * onValueChange, and the attachment button calls launch on onAttach. Both rows are emitted as
 * layout nodes built from the same inline sequence, and click lambdas are kept in composer slots
 * so they are rebuilt only when their captured inputs change.
 */
package app.messages.ui2

import a0.G2_2
import a0.V3_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.util.ChatUtilsKt
import app.chat.ComposerInputOptions
import app.chat.messages.ImagePickerState
import app.messages.composer.ComposerState
import app.messages.contacts.DirectMessageComposerState
import app.ui.common.AppColors
import app.ui.common.TextStylePresets
import app.ui.theme.ThemeColors

class MessageComposerBar(
    val fileState: DirectMessageComposerState,
    val expanded: Boolean,
    val onValueChange: (Boolean) -> Unit,
    val visibleState: e0.c0_2<Boolean>,
    val onAttach: ImagePickerState,
    val hideHint: Boolean,
    val inputOptions: ComposerInputOptions,
    ) : Function4<G.C_2, ComposerState, e0.k_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: G.C_2, composerState: ComposerState, composer: e0.k_2, changed: Int) {
        // Derives flags from changed: if bits 0x30 are unset, composerState is compared with f or
        // h, picked by bit 0x40, and 32 is set when it differs or 16 when it does not.
        val flags = if ((changed and 0x30) == 0) {
            val stateChanged = if ((changed and 0x40) == 0) {
                (composer as e0.o_2).f(composerState)
            } else {
                (composer as e0.o_2).h(composerState)
            }
            changed or (if (stateChanged) 32 else 16)
        } else {
            changed
        }
        // Skipping needs bits 128 and 16 set and bit 1 clear; for example, changed 0x80 with an
        // unchanged state gives flags 0x90, which equals 144, so only T() runs when A() also
        // passes.
        if ((flags and 0x91) == 144 && (composer as e0.o_2).A()) {
            composer.T()
            return
        }
        val composerImpl = composer as e0.o_2
        // Each Z call with a constant key here is matched by a later p(false); keep the pairs
        // balanced when adding or removing branches.
        composerImpl.Z(1070014342)
        val state = fileState
        val centerVertically = r0.d_2.K
        val empty = e0.j_2.a
        val modifier = r0.p_2.b
        // --- Intent bar with the direct-messages checkbox ---
        if (state.showSendAsDirectMessages) {
            val rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 16f, 0.0f, 16f, 8f, 2)
            val rowPolicy = G.E0_2.a(G.m_2.a, centerVertically, composerImpl, 48)
            // Row layout node
            val hash = composerImpl.P
            val locals = composerImpl.l()
            val materialized = r0.a_2.d(composerImpl, rowModifier)
            val nodeFactory = P0.k_2.b
            composerImpl.d0()
            // O selects between k(nodeFactory) and n0(), and the hash below is also rewritten
            // whenever O is true.
            if (composerImpl.O) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            e0.w_2.B(P0.k_2.f, composerImpl, rowPolicy)
            e0.w_2.B(P0.k_2.e, composerImpl, locals)
            val setHash = P0.k_2.g
            // The hash is written when O is true or when the value read by L() differs from it, so
            // a matching stored value is not written again.
            if (composerImpl.O || composerImpl.L() != hash) {
                r2.p_2.x(hash, composerImpl, hash, setHash)
            }
            e0.w_2.B(P0.k_2.d, composerImpl, materialized)

            // Direct-messages checkbox
            val checkboxColors = G2_2.r(ThemeColors.primary, 0L, 0L, 0L, 0L, 0L, composerImpl, 62)
            val checkboxModifier = androidx.compose.foundation.layout.c_2.m(modifier, 16f)
            composerImpl.Z(-476941618)
            val onChange = onValueChange
            val onChangeChanged = composerImpl.f(onChange)
            var onCheckedChange = composerImpl.L()
            // Reuses the stored lambda unless onValueChange changed or the slot still holds the
            // empty sentinel e0.j_2.a; in either of those cases a new forwarding lambda is stored
            // with k0.
            if (onChangeChanged || onCheckedChange === empty) {
                onCheckedChange = { checked: Boolean -> onChange(checked) }
                composerImpl.k0(onCheckedChange)
            }
            composerImpl.p(false)
            val checked = expanded
            a0.g0_2.a(
                checked,
                onCheckedChange as (Boolean) -> Unit,
                checkboxModifier,
                false,
                checkboxColors,
                composerImpl,
                384,
                40
            )

            val labelModifier = androidx.compose.foundation.layout.a_2.p(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
            composerImpl.Z(-476932556)
            // Keyed on checked as well as onChange because the click lambda captures checked;
            // without that key a reused lambda would keep sending the negation of an old value.
            val labelKeysChanged = composerImpl.f(onChange) or composerImpl.g(checked)
            var onLabelClick = composerImpl.L()
            if (labelKeysChanged || onLabelClick === empty) {
                onLabelClick = { onChange(!checked) }
                composerImpl.k0(onLabelClick)
            }
            composerImpl.p(false)
            val clickableLabel = androidx.compose.foundation.d_2.c(7, onLabelClick as () -> Unit, null, labelModifier, false)
            V3_2.b(
                hl.u0_2.N(composerImpl, R.string.messages_send_as_direct_messages),
                clickableLabel,
                AppColors.contentColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStylePresets.body,
                composerImpl,
                384,
                1572864,
                65528
            )
            composerImpl.Z(-476921954)
            // The contact-count caption appears only while the box is checked, and with weight 1
            // and fill it takes the row width left after the checkbox and label.
            if (checked) {
                if (!(1.0f > 0.0)) {
                    H.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = LayoutWeightElement(Ap.c0_2.q(1.0f, Float.MAX_VALUE), true)
                // The string is formatted with numberOfContacts as its only argument.
                val visibilityText = hl.u0_2.M(
                    R.string.messages_direct_messages_visibility,
                    arrayOf<Any?>(state.numberOfContacts),
                    composerImpl
                )
                V3_2.b(
                    visibilityText,
                    weight,
                    AppColors.disabledColor,
                    0L,
                    null,
                    0L,
                    m1.m_2(6),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStylePresets.caption,
                    composerImpl,
                    384,
                    1572864,
                    65016
                )
            }
            composerImpl.p(false)
            // p(true) closes the row node opened at d0, after p(false) has closed the
            // Z(-476921954) group.
            composerImpl.p(true)
        }
        composerImpl.p(false)
        // --- Message input row ---
        if (visibleState.value) {
            // The G2_2.j call with borderColor is emitted before the row, so it appears only when
            // the input row does.
            val borderColor = AppColors.borderColor
            G2_2.j(null, 1f, borderColor, composerImpl, 432, 1)
            val rowModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.f(modifier, 44f),
                16f, 6f, 0.0f, 0.0f, 12
            )
            val rowPolicy = G.E0_2.a(G.m_2.a, centerVertically, composerImpl, 48)
            // Row layout node
            val hash = composerImpl.P
            val locals = composerImpl.l()
            val materialized = r0.a_2.d(composerImpl, rowModifier)
            val nodeFactory = P0.k_2.b
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            e0.w_2.B(P0.k_2.f, composerImpl, rowPolicy)
            e0.w_2.B(P0.k_2.e, composerImpl, locals)
            val setHash = P0.k_2.g
            if (composerImpl.O || composerImpl.L() != hash) {
                r2.p_2.x(hash, composerImpl, hash, setHash)
            }
            e0.w_2.B(P0.k_2.d, composerImpl, materialized)

            // Attachment button
            val shape = O.g_2.a
            val contentColor = AppColors.contentColor
            val disabledColor = AppColors.disabledColor
            val buttonColors = a0.t1_2(borderColor, contentColor, borderColor, disabledColor)
            val buttonModifier = androidx.compose.foundation.layout.c_2.m(modifier, 32f)
            composerImpl.Z(-476889493)
            val picker = onAttach
            val pickerChanged = composerImpl.h(picker)
            var onClick = composerImpl.L()
            // The click lambda is rebuilt only when the onAttach picker changes, checked with h
            // rather than the f used for onValueChange, or when the slot is still empty.
            if (pickerChanged || onClick === empty) {
                onClick = { picker.launch() }
                composerImpl.k0(onClick)
            }
            composerImpl.p(false)
            // The button's content is the shared ComposableHolders.addButtonContent rather than
            // something built here.
            G2_2.h(
                onClick as () -> Unit,
                buttonModifier,
                false,
                shape,
                buttonColors,
                ComposableHolders.addButtonContent,
                composerImpl,
                1572912,
                36
            )
            composerImpl.Z(-476856431)
            // With hideHint true the row keeps the attachment button but leaves out the input
            // field, and composerState.inputState is never read.
            if (!hideHint) {
                ChatUtilsKt.ComposerInputField(
                    composerState.inputState,
                    inputOptions,
                    0L,
                    0L,
                    0L,
                    composerImpl,
                    0
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
    }
}
