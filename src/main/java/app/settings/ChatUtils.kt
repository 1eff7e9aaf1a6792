/*
 * Draws a message's footer as a column of status texts, one for each condition that holds; nothing
 * else about the message is drawn here.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.ui2.ChatUiUtils
import com.branelor.app.R
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User

/** The message row's footer (MessageItemContent's): what has become of the message: pinned, not sent, reported. */
object ChatUtils {
    @Composable
    fun MessageFooter(isHighlighted: Boolean, message: Message, author: User?, modifier: Modifier) {
        Column(modifier) {
            // The three checks are independent, so a pinned message that failed permanently shows
            // two lines, with the pinned line first. A message with none of the three conditions
            // gives an empty column.
            if (message.pinned) Text(stringResource(R.string.thread_pinned))
            if (message.syncStatus == SyncStatus.FAILED_PERMANENTLY) Text(stringResource(R.string.thread_message_failed))
            if (ChatUiUtils.parseMessageReport(message) != null) Text(stringResource(R.string.thread_message_reported))
        }
    }
}
