/*
 * Reads the ItemDecorator stored under ChatThemeLocals.itemDecorator from the composer and returns
 * what its decorate call gives for the lazy-list scope.
 */
package app.chat.ui4

import androidx.compose.foundation.lazy.a_2
import app.chat.ui3.ChatThemeLocals
import app.chat.ui3.ItemDecorator
import app.messages.MessageEntry

object ChatComposableProvider : (a_2, Int, MessageEntry, e0.k_2, Int) -> r0.s_2 {
    override fun invoke(
        scope: a_2,
        index: Int,
        entry: MessageEntry,
        composer: e0.k_2,
        changed: Int,
    ): r0.s_2 {
        val composerImpl = composer as e0.o_2
        composerImpl.Z(1453493582)
        // The mask keeps only bits 1 to 3 of the changed flags, so changed = 0x1F passes 0xE.
        val result = (composerImpl.j(ChatThemeLocals.itemDecorator) as ItemDecorator).decorate(
            scope,
            composerImpl,
            changed and 0xe,
        )
        composerImpl.p(false)
        return result
    }
}
