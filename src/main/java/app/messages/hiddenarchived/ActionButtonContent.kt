/*
 * Draws a button label as a callable that takes a scope, a composer and change flags. kind chooses
 * the label string and color, and both use the button typography. The companion holds one shared
 * instance for each kind.
 */
package app.messages.hiddenarchived

import G.H0_2
import a0.V3_2
import colors.BaseColors
import hl.u0_2
import theme.AppTypography

class ActionButtonContent(@JvmField val kind: Int) : (H0_2, e0.k_2, Int) -> Unit {

    override fun invoke(scope: H0_2, composer: e0.k_2, changed: Int) {
        // Any kind other than 0 draws the neutral-colored label.
        when (kind) {
            0 -> {
                // 0x11 is 17, so the test holds only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed 16 can take the T() path, but 17 always draws the
                // text.
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    (composer as e0.o_2).T()
                } else {
                    V3_2.b(
                        u0_2.N(composer, 2132017693), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        AppTypography.button, composer, 0, 1572864, 65534
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    (composer as e0.o_2).T()
                } else {
                    val label = u0_2.N(composer, 2132017570)
                    val style = AppTypography.button
                    V3_2.b(
                        label, null, BaseColors.neutral, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 1572864, 65530
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val BUTTON = ActionButtonContent(0)

        @JvmField
        val FILLED_TONAL_BUTTON = ActionButtonContent(1)
    }
}
