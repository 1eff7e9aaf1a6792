package palette

import androidx.compose.ui.graphics.Color

/** The light grey of a text field's container and border. */
val TextFieldColor = Color(0xFFF1F2F4)
