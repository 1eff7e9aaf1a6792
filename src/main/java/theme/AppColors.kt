package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's colours, from the current Material theme. */
class AppColors(val textColor: Color, val primaryColor: Color, val onPrimaryColor: Color, val secondaryColor: Color) {
    companion object {
        /** The colour of secondary text (a packed Color). */
        val secondaryText: Long = Color(0xFF6B6B6B).value.toLong()
    }
}

/** The app's text styles, from the current Material theme. */
class AppTypography(val headline: TextStyle, val bodyLarge: TextStyle, val bodyMedium: TextStyle, val bodySmall: TextStyle)

@Composable
fun appColors(): AppColors = MaterialTheme.colorScheme.run { AppColors(onSurface, primary, onPrimary, secondary) }

@Composable
fun appTypography(): AppTypography =
    MaterialTheme.typography.run { AppTypography(headlineSmall, bodyLarge, bodyMedium, bodySmall) }
