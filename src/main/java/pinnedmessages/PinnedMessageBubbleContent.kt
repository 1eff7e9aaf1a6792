/*
 * Draws a pinned message as its text alone, padded and set in the app's body style.
 */
package pinnedmessages

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import theme.AppTypography

/** A pinned message's bubble: its text. */
@Composable
fun PinnedMessageBubbleContent(message: Message, currentUser: User, isOwn: Boolean, isModerator: Boolean) {
    // The 8 dp padding applies to every side, keeping the text off the edges of whatever holds it.
    Text(text = message.text, modifier = Modifier.padding(8.dp), style = AppTypography.body)
}
