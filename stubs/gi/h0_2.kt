// Stand-in for the minified message container of Stream's Compose message list (not served): h() lays out one
// message's row, its last argument the bubble's content, in the row's modifier. The message's menu and clicks are the
// host's (the thread page's row), so the container draws the content alone.
package gi

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageAction

object h0_2 {
    @JvmStatic
    @Composable
    fun h(
        message: Message,
        state: Any?,
        modifier: Modifier,
        onAction: (MessageAction) -> Unit,
        onReply: (Message) -> Unit,
        onEdit: (Message) -> Unit,
        onLongClick: (Message) -> Unit,
        contentSlot: @Composable (() -> Unit)?,
        headerSlot: Any?,
        onMention: (User) -> Unit,
        footerSlot: Any?,
        content: @Composable () -> Unit,
    ) {
        Box(modifier) { contentSlot?.invoke() ?: content() }
    }
}
