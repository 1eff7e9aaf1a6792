/*
 * A composable content function whose body depends on `kind0`: 0 shows an error status message, 1
 * shows an avatar image, and any other value draws a plain element. The three shared instances in
 * the companion object cover these cases, so callers never build new ones.
 */
package app.chat.thread

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import avatars.AvatarImage

import feedback.StatusMessage

import status.StatusType

class ComposeContentLambda(val kind0: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind0) {
            0 -> {
                val data = p1 as U.I1_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Shows `data.a` as an error-type `StatusMessage`.
                StatusMessage(data.a, null, StatusType.Error, composer, 0x180)
            }
            1 -> {
                val item = p1 as U.K1_2
                val composer = p2 as Composer
                var flag = (p3 as Number).toInt()
                // If neither change bit (0x2 or 0x4) was set by the caller, it is worked out here
                // from whether `item` changed since the last composition.
                if ((flag and 0x6) == 0) {
                    flag = flag or (if (composer.changed(item)) 0x4 else 0x2)
                }
                // Skips only when the item is known unchanged and 0x10 is set. Example: an
                // incoming 0x10 with an unchanged item becomes 0x12, `0x12 and 0x13` equals 0x12,
                // so a skipping composer keeps the old output.
                if ((flag and 0x13) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the item's change bits on (`flag and 0xe`) together with fixed bits
                    // 0x1b0 for the other arguments.
                    AvatarImage(
                        item,
                        m2.c_2.l(Modifier, 0.8f),
                        ThreadComposables.content,
                        composer,
                        (flag and 0xe) or 0x1b0,
                        0
                    )
                }
            }
            else -> {
                val scope = p1 as G.H0_2
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l1.d_2.k(null, 0L, composer, 0x0)
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * Singletons, so the same function objects are reused across compositions.
         */
        val ERROR_CONTENT = ComposeContentLambda(0)
        val ICON_CONTENT = ComposeContentLambda(1)
        val BUTTON_CONTENT = ComposeContentLambda(2)
    }
}
