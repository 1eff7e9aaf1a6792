package channels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.branelor.app.R
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * The edit sheet of a thread: its name ([channelName], edited in place) and its members; Save hands the channel with
 * the name edited and the members on to [onSaveClick].
 */
@Composable
fun EditChannelSheetContent(
    currentUser: User?,
    membersList: List<User>,
    channelName: MutableState<String>,
    onSaveClick: (Channel, List<User>) -> Unit,
    channel: Channel,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextField(value = channelName.value, onValueChange = { channelName.value = it }, modifier = Modifier.fillMaxWidth())
        membersList.forEach { member -> Text(member.name, Modifier.padding(vertical = 4.dp)) }
        Button(onClick = { onSaveClick(channel.copy(name = channelName.value), membersList) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.default_organization_save))
        }
    }
}
