package app.messages.receipts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branelor.app.R
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** The read status of [message], which [sender] (the signed-in user) sent: read, or only sent. */
@Composable
fun ReceiptStatusText(isMessageRead: Boolean, message: Message?, sender: User, modifier: Modifier = Modifier) {
    Text(
        stringResource(if (isMessageRead) R.string.receipt_read else R.string.receipt_sent),
        modifier,
        style = MaterialTheme.typography.bodySmall,
    )
}
