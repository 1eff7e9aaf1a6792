package Cp

import lc.InfoNavigationRow

/**
 * Calls a composable again when its scope recomposes, with the arguments of its last call: [kind] 14 is
 * InfoNavigationRow (its click, title, icon, modifier and subtitle).
 */
class ComposableRestartLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changed: Int,
    private val kind: Int,
) : Zs.p_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        InfoNavigationRow(
            first as Zs.a_2<*>?, second as String?, third as C0.c_2?, fourth as androidx.compose.ui.Modifier?, fifth as String?,
            composer as e0.k_2, e0.w_2.G(changed or 1),
        )
        return Unit
    }
}
