package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** The header of a stream post, in the form that decompiled code calls it (the file facade Kotlin cannot name). */
object PostHeaderKt {
    /** The post's author line and its date; a collapsed header ([expanded] false) keeps the author line to one line. */
    @JvmStatic
    fun PostHeader(header: String, subtitle: String, expanded: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier) {
                Text(
                    header, fontWeight = FontWeight.SemiBold, maxLines = if (expanded) Int.MAX_VALUE else 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(subtitle)
            }
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
