/*
 * Composable function object whose branch is fixed by the kind given at construction: kind 0 emits
 * nothing, and any other kind resolves a string resource, a modifier and a style from the composer
 * and passes them, with the secondaryText color, to I2_2.b. The companion holds the two shared
 * instances, with kinds 0 and 1.
 */
package classdetail

import U.I2_2
import U.J2_2
import U.K2_2
import theme.AppColors

class ClassDetailContent(private val kind: Int) : Function3<Any, e0.k_2, Int, Unit> {

    override fun invoke(arg: Any, composer: e0.k_2, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing is drawn; only skips when the composer allows it.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as e0.o_2
                    if (composerImpl.A()) {
                        composerImpl.T()
                    }
                }
            }
            else -> {
                // Every kind except 0 takes this branch, so any new kind value also gets the text
                // output.
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.m(r0.p_2.b, 16, 32), 1.0f
                    )
                    val text = hl.u0_2.N(composer, 2132018028)
                    val style = ((composer as e0.o_2).j(K2_2.b) as J2_2).i
                    I2_2.b(
                        text, modifier, AppColors.secondaryText, 0L, null, 0L, m1.m_2(3), 0L, 0, false, 0, 0, null,
                        style, composer, 48, 0, 65016
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val EmptySection = ClassDetailContent(0)

        @JvmField
        val MessageItem = ClassDetailContent(1)
    }
}
