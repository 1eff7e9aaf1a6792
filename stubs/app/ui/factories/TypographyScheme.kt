// Stand-in for Material's Typography (androidx.compose.material.Typography) under a made-up name, over a real one: the
// thirteen styles in its order (h1-h6, subtitle1-2, body1-2, button, caption, overline) over a default font family, or
// the typography of a composition; buttonStyle and titleStyle are its button and h6 styles.
package app.ui.factories

import androidx.compose.material.Typography
import font.FontFamilyList
import text.TextStyle

class TypographyScheme(@JvmField val typography: Typography) {
    constructor(
        defaultFontFamily: FontFamilyList,
        h1: TextStyle, h2: TextStyle, h3: TextStyle, h4: TextStyle, h5: TextStyle, h6: TextStyle,
        subtitle1: TextStyle, subtitle2: TextStyle, body1: TextStyle, body2: TextStyle,
        button: TextStyle, caption: TextStyle, overline: TextStyle,
    ) : this(
        Typography(
            defaultFontFamily.family, h1.style, h2.style, h3.style, h4.style, h5.style, h6.style,
            subtitle1.style, subtitle2.style, body1.style, body2.style, button.style, caption.style, overline.style,
        ),
    )

    val buttonStyle get() = typography.button

    val titleStyle get() = typography.h6
}
