// Stand-in for Compose's Modifier interface under its minified name: the modifier type decompiled code holds. It is
// the real androidx.compose.ui.Modifier, so it passes to real composables unchanged; `e` is then.
package r0

import androidx.compose.ui.Modifier

interface s_2 : Modifier {
    fun e(other: Modifier): s_2 = p_2(then(other))
}
