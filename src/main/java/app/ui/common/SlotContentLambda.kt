/*
 * Provides composable slot bodies picked by index, each taking the composer as p2 and the changed
 * flags as p3. Every branch first runs the same check and may return before emitting anything.
 * After that, indices 0 and 1 emit nothing, 2 to 4 call AppUtils renderers, 5 calls G.d_2.b with a
 * sized modifier, and 6 and every other index emit a text label in buttonLabelStyle.
 */
package app.ui.common

import app.res.ConnectivityStatus
import app.theme.TextStylePresets
import app.chat.ui3.AppUtils

class SlotContentLambda(val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (index) {
            0 -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                // Masking with 0x11 keeps bits 0 and 4, and only a result of 16 reaches the A()
                // check. For example, changed 16 gives 16 and may return early, while 17 gives 17
                // and 0 gives 0, so both of those go on to emit.
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
            }
            1 -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
            }
            2 -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
                // Passes 0, 0, an empty string and null, with the composer in third place.
                AppUtils.renderSearchResults(0, 0, composer, "", null)
            }
            3 -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
                AppUtils.renderEmptyState(null, composer, 0)
            }
            4 -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
                AppUtils.renderNoResults(null, composer, 0)
            }
            5 -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
                // The modifier chain applies c_2.e with 1f to the base modifier, then c_2.f with
                // 100.
                G.d_2.b(
                    composer,
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.e(r0.p_2.b, 1f),
                        100
                    )
                )
            }
            6 -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
                // Resolves its text from a string resource through ConnectivityStatus and differs
                // from the else branch only in that resource id.
                a0.V3_2.b(
                    ConnectivityStatus.stringResource(composer, 2132017570),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStylePresets.buttonLabelStyle,
                    composer, 0, 1572864, 65534
                )
            }
            else -> {
                val composer = p2 as e0.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    if ((composer as e0.o_2).A()) {
                        composer.T()
                        return
                    }
                }
                a0.V3_2.b(
                    ConnectivityStatus.stringResource(composer, 2132017693),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStylePresets.buttonLabelStyle,
                    composer, 0, 1572864, 65534
                )
            }
        }
    }

    /**
     * Named instances for indices 0 to 7. LazyItemText, LazyItemLoader and LazyItemSpinner map to
     * renderSearchResults, renderEmptyState and renderNoResults. ButtonLabel uses the else branch,
     * as would any index outside 0 to 6.
     */
    companion object {
        val PlaceholderBox = SlotContentLambda(0)
        val PlaceholderBoxAlt = SlotContentLambda(1)
        val LazyItemText = SlotContentLambda(2)
        val LazyItemLoader = SlotContentLambda(3)
        val LazyItemSpinner = SlotContentLambda(4)
        val LazyItemSpacer = SlotContentLambda(5)
        val FilledTonalButtonLabel = SlotContentLambda(6)
        val ButtonLabel = SlotContentLambda(7)
    }
}
