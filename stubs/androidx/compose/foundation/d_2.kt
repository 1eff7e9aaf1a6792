// Stand-in for Compose foundation's ClickableKt under its minified name: c() is clickable(onClick) (`defaults` 7: the
// enabled flag, label and role are left at their defaults); b() is clickable(interactionSource, indication, enabled,
// onClickLabel, onClick), `defaults` bit 2 leaving enabled at its default (true) and bit 3 the label (none).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic
    fun c(defaults: Int, onClick: () -> Any?, onClickLabel: String?, modifier: Modifier, enabled: Boolean): r0.s_2 =
        r0.p_2(if (defaults and 1 != 0) modifier.clickable { onClick() } else modifier.clickable(enabled, onClickLabel) { onClick() })

    @JvmStatic
    fun b(
        modifier: Modifier?, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Any?, defaults: Int,
    ): r0.s_2 = r0.p_2(
        (modifier ?: Modifier).clickable(
            interactionSource, indication, if (defaults and 4 != 0) true else enabled,
            if (defaults and 8 != 0) null else onClickLabel,
        ) { onClick() },
    )
}
