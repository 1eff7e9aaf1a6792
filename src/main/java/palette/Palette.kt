package palette

import androidx.compose.ui.graphics.Color

/** The app's named colours. */
object Palette {
    /** Secondary text and icons. */
    val Secondary = Color(0xFF6B6B6B)
}
