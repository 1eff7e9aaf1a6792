// Stand-in for Compose foundation's ClickableKt under its minified name: c() is clickable(onClick) (`defaults` 7: the
// enabled flag, label and role are left at their defaults).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic
    fun c(defaults: Int, onClick: () -> Any?, onClickLabel: String?, modifier: Modifier, enabled: Boolean): r0.s_2 =
        r0.p_2(if (defaults and 1 != 0) modifier.clickable { onClick() } else modifier.clickable(enabled, onClickLabel) { onClick() })
}
