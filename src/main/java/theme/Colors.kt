package theme

import androidx.compose.ui.graphics.Color

/** The grey of secondary text under a title, such as an empty state's explanation. */
val SubtitleColor = Color(0xFF6F7378)

/** The thin border around a selectable row. */
val ItemBorderColor = Color(0x1F000000)
