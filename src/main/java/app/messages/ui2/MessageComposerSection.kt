/*
 * Renders Composables.MessageComposerContent with enabled and the current composerState. It
 * supplies a click action made by wrapping callback in MessageCallbackAdapter with argument 5.
 */
package app.messages.ui2

import app.chat.messages.MessageCallbacks
import app.messages.composer.ComposerState
import app.ui.composables.Composables

class MessageComposerSection(
    val enabled: Boolean,
    val callback: MessageCallbacks,
) : Function4<G.C_2, ComposerState, e0.k_2, Int, Unit> {

    override fun invoke(
        scope: G.C_2,
        composerState: ComposerState,
        composer: e0.k_2,
        flags: Int
    ) {
        var changed = flags
        if ((changed and 0x30) == 0) {
            val stateChanged = if ((changed and 0x40) == 0) {
                (composer as e0.o_2).f(composerState)
            } else {
                (composer as e0.o_2).h(composerState)
            }
            changed = changed or (if (stateChanged) 32 else 16)
        }
        // Same skip rule as MessageComposerBar: bits 128 and 16 set, bit 1 clear and A() passing
        // means only T() runs.
        if ((changed and 0x91) == 144 && (composer as e0.o_2).A()) {
            composer.T()
            return
        }

        val composerImpl = composer as e0.o_2
        // Remembered click action, recreated when the callbacks change
        composerImpl.Z(1070007769)
        val callbacks = callback
        val callbacksChanged = composerImpl.h(callbacks)
        var onClick = composerImpl.L()
        // A new adapter is stored only when callback changed or the slot holds the empty sentinel,
        // so other recompositions keep the same instance.
        if (callbacksChanged || onClick === e0.j_2.a) {
            onClick = MessageCallbackAdapter(callbacks, 5)
            composerImpl.k0(onClick)
        }
        composerImpl.p(false)
        // Only the 0x70 bits of changed are forwarded, combined with the constant 0xc40.
        @Suppress("UNCHECKED_CAST")
        Composables.MessageComposerContent(
            enabled,
            composerState,
            onClick as () -> Unit,
            composerImpl,
            (changed and 0x70) or 0xc40
        )
    }
}
