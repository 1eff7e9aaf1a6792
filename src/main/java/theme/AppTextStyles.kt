package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the stream posts: the show more/less toggle and the post's label chip. */
object AppTextStyles {
    val toggle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)

    val chip = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium)
}
