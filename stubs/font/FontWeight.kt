// Stand-in for Compose's FontWeight (androidx.compose.ui.text.font.FontWeight) under a made-up name: holds the real one.
package font

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

class FontWeight(@JvmField val weight: ComposeFontWeight) {
    companion object {
        @JvmField val LIGHT = FontWeight(ComposeFontWeight.Light)
        @JvmField val REGULAR = FontWeight(ComposeFontWeight.Normal)
        @JvmField val MEDIUM = FontWeight(ComposeFontWeight.Medium)
        @JvmField val SEMI_BOLD = FontWeight(ComposeFontWeight.SemiBold)
        @JvmField val BOLD = FontWeight(ComposeFontWeight.Bold)
        @JvmField val EXTRA_BOLD = FontWeight(ComposeFontWeight.ExtraBold)
    }
}
