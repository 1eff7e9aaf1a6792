// Stand-in for Compose's Modifier.Companion under its minified name (`b` is the empty modifier); it also holds the
// real modifiers that stand-ins hand back to decompiled code, and hands every call on to the modifier it holds.
package r0

import androidx.compose.ui.Modifier

class p_2(val modifier: Modifier) : s_2, Modifier by modifier {
    override fun equals(other: Any?): Boolean = other is p_2 && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()

    companion object {
        @JvmField
        val b = p_2(Modifier)
    }
}
