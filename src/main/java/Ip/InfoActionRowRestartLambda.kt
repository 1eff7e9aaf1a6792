/*
 * Keeps the arguments of one InfoActionRow call so that invoke can call InfoActionRow again with
 * the same values when Compose recomposes that scope.
 */
package Ip

import lc.InfoActionRow

/** Calls InfoActionRow again when its scope recomposes, with the arguments of its last call. */
class InfoActionRowRestartLambda(
    private val title: String?,
    private val icon: C0.c_2?,
    private val onClick: Zs.a_2<*>?,
    private val contentDescription: String?,
    private val modifier: androidx.compose.ui.Modifier?,
    private val subtitle: String?,
    private val showButton: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Zs.p_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The stored change flags get their lowest bit set before the call, defaults goes through
        // unchanged, and the flags passed to invoke are not used.
        InfoActionRow(
            title, icon, onClick, contentDescription, modifier, subtitle, showButton, composer as e0.k_2,
            e0.w_2.G(changed or 1), defaults,
        )
        return Unit
    }
}
