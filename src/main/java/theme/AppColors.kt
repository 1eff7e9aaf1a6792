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
    }
}

/** The app's text styles, from the current Material theme. */
class AppTypography(val headline: TextStyle, val bodyLarge: TextStyle, val bodyMedium: TextStyle, val bodySmall: TextStyle) {
    companion object {
        /** The buttons' label style. */
        val button: TextStyle = Typography().labelLarge
    }
}

@Composable
fun appColors(): AppColors = MaterialTheme.colorScheme.run { AppColors(onSurface, primary, onPrimary, secondary) }

@Composable
fun appTypography(): AppTypography =
    MaterialTheme.typography.run { AppTypography(headlineSmall, bodyLarge, bodyMedium, bodySmall) }
