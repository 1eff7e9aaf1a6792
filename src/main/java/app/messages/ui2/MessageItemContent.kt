/*
 * Builds the composable content of one chat message row. content stacks three things in a Column:
 * an optional sender name, then a helper call that gets the message, the callbacks and a lambda
 * drawing MessageBubbleContent, then an optional footer. Every input is a constructor val, so the
 * same instance always renders from the same values. A new instance is needed to show a changed
 * message or state.
 */
package app.messages.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.ChatUtils
import app.ui.common.AppColors
import typography.AppTypography
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageAction

class MessageItemContent(
    private val isMine: Boolean,
    private val showSender: Boolean,
    private val isThread: Boolean,
    private val message: Message,
    private val uiState: Mr.n_2,
    private val onAction: (MessageAction) -> Unit,
    private val onReply: (Message) -> Unit,
    private val onEdit: (Message) -> Unit,
    private val onLongClick: (Message) -> Unit,
    private val contentSlot: @Composable (() -> Unit)?,
    private val onMention: (User) -> Unit,
    private val showFooter: Boolean,
    private val isHighlighted: Boolean,
    private val author: User?,
    private val footerPadding: PaddingValues,
) {
    val content: @Composable () -> Unit = {
        Column {
            // The sender name appears only for other people's messages, when showSender is set and
            // the row is not in a thread. For example, isMine false, showSender true and isThread
            // false shows it, while isThread true hides it.
            if (!isMine) {
                if (showSender && !isThread) {
                    // The name uses fixed 12 dp sides and an 8 dp top, while the footer takes its
                    // padding from footerPadding.
                    val horizontal = 12.dp
                    Text(
                        text = message.user.name,
                        modifier = Modifier.padding(start = horizontal, top = 8.dp, end = horizontal),
                        color = AppColors.senderName,
                        style = AppTypography.senderName,
                    )
                }
            }
            // Arguments are positional, so they must stay in the callee's parameter order. The two
            // nulls leave those slots unset for this row.
            gi.h0_2.h(
                message,
                uiState.f,
                Modifier.padding(top = 4.dp),
                onAction,
                onReply,
                onEdit,
                onLongClick,
                contentSlot,
                null,
                onMention,
                null,
                { MessageBubbleContent(isMine, isHighlighted, message, uiState) },
            )
            // When showFooter is false, the Column ends after the helper call.
            if (showFooter) {
                ChatUtils.MessageFooter(
                    isHighlighted,
                    message,
                    author,
                    Modifier.padding(footerPadding),
                )
            }
        }
    }
}
