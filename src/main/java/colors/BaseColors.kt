package colors

import androidx.compose.ui.graphics.Color

/** The app's base palette (Color's packed values). */
object BaseColors {
    /** The neutral grey of secondary controls. */
    val neutral: Long = Color(0xFFE3E3E8).value.toLong()
}
