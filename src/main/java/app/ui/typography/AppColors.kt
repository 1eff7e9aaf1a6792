package app.ui.typography

import androidx.compose.ui.graphics.Color

/** The app's fixed colours that the placeholders use. */
object AppColors {
    val placeholder = Color(0xFFE0E0E0)

    /** The same colour, as the class announcements' loading placeholder names it. */
    val placeholderColor = placeholder
}
