package app.messages.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.branelor.app.R
import io.getstream.chat.android.models.Message

/** A message's bubble (MessageItemContent's body): its text, or that it was deleted. */
@Composable
fun MessageBubbleContent(isMine: Boolean, isHighlighted: Boolean, message: Message, uiState: Mr.n_2) {
    Text(if (message.deletedAt != null) stringResource(R.string.thread_message_deleted) else message.text)
}
