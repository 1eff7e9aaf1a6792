package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text of a dialog's buttons. */
val buttonTextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
