/*
 * Draws either selectedIcon or unselectedIcon, depending on the selected flag. It passes the icon
 * through l1.d_2.h with the given color and a modifier built with 24f. The early exit applies when
 * changed masked with 0x11 is 16 and A() returns true.
 */
package app.navigation.deeplink

internal class BadgeIconContent(private val selectedIcon: Int, private val unselectedIcon: Int, private val color: Long, private val selected: Boolean): Function3<G.x_2, e0.k_2, Int, Unit> {
    override fun invoke(p1: G.x_2, p2: e0.k_2, p3: Int) {
        val composer = p2
        val changed = p3
        // Worked example: changed 16 gives 16 and can take the exit, while changed 17 gives 17 and
        // always draws.
        if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
            composer.T()
            return
        }
        val modifier = androidx.compose.foundation.layout.c_2.m(r0.p_2.b, 24f)
        l1.d_2.h(
            if (selected) {
                selectedIcon
            } else {
                unselectedIcon
            },
            modifier,
            null,
            color,
            composer,
            48,
            4
        )
    }
}
