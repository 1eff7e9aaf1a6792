package brand

import androidx.compose.ui.graphics.Color

/** The brand's colours. */
object BrandColors {
    /** The accent of switches and buttons (the theme's primary). */
    val Accent = Color(0xFF1E5AA8)

    /** The same colour, under the name that the thread info rows read. */
    val primary: Color get() = Accent
}
