package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's colours, from the current Material theme. */
class AppColors(val textColor: Color, val primaryColor: Color, val onPrimaryColor: Color, val secondaryColor: Color) {
    companion object {
        /** The colour of secondary text (a packed Color). */
        val secondaryText: Long = Color(0xFF6B6B6B).value.toLong()

        /** The screens' background. */
        val background: Long = Color.White.value.toLong()

        /** The lines between sections. */
        val divider: Long = Color(0xFFE0E0E0).value.toLong()

        /** The brand colour of selected controls, and its darker variant (their borders). */
        val primary: Long = Color(0xFF1E5AA8).value.toLong()
        val primaryVariant: Long = Color(0xFF123E78).value.toLong()

        /** The pinned messages' bubbles: the user's own, others', their outline and secondary text, the loading shimmer. */
        val OwnMessageBubble: Color = Color(0xFFDCE8F8)
        val OtherMessageBubble: Color = Color.White
        val Outline: Color = Color(0xFFE0E0E0)
        val TextSecondary: Color = Color(0xFF6B6B6B)
        val Shimmer: Color = Color(0xFFEDEDED)

        fun messageBubble(isOwn: Boolean): Color = if (isOwn) OwnMessageBubble else OtherMessageBubble
    }
}

/** The app's text styles, from the current Material theme. */
class AppTypography(val headline: TextStyle, val bodyLarge: TextStyle, val bodyMedium: TextStyle, val bodySmall: TextStyle) {
    companion object {
        /** The buttons' label style. */
        val button: TextStyle = Typography().labelLarge

        /** Titles, body text and captions (the pinned messages page). */
        val title: TextStyle = Typography().titleMedium
        val body: TextStyle = Typography().bodyMedium
        val caption: TextStyle = Typography().bodySmall
    }
}

@Composable
fun appColors(): AppColors = MaterialTheme.colorScheme.run { AppColors(onSurface, primary, onPrimary, secondary) }

@Composable
fun appTypography(): AppTypography =
    MaterialTheme.typography.run { AppTypography(headlineSmall, bodyLarge, bodyMedium, bodySmall) }
