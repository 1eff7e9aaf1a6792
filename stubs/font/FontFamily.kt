// Stand-ins for Compose's FontFamily (androidx.compose.ui.text.font.FontFamily) under made-up names: FontFamily holds
// the real one, FontFamilies.DEFAULT is FontFamily.Default, FontFamilyList is a family built from a list of fonts.
package font

import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import fontsource.FontEntry

open class FontFamily(@JvmField val family: ComposeFontFamily)

object FontFamilies {
    @JvmField val DEFAULT = FontFamily(ComposeFontFamily.Default)
}

class FontFamilyList(fonts: List<FontEntry>) : FontFamily(ComposeFontFamily(fonts))
