package theme

import androidx.compose.ui.graphics.Color

/** The theme's colours as Compose colours. */
object ThemeColors {
    /** The brand colour (the same as [AppColors.primary]). */
    val primary: Color = Color(AppColors.primary.toULong())
}
