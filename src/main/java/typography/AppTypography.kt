package typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The settings cards' text styles: a section's title and the text under it. */
object AppTypography {
    val Title: TextStyle = TitleStyle
    val Body: TextStyle = BodyStyle

    /** The thread info rows' title and the text under it: the cards' styles. */
    val titleStyle: TextStyle get() = Title
    val subtitleStyle: TextStyle get() = Body

    /** The sender's name above another member's message. */
    val senderName: TextStyle = Typography().labelMedium
}
