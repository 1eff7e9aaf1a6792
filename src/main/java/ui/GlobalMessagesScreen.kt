package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branelor.app.R

/** The messages tab: the user's threads over [listState], and the contacts and hidden & archived threads that it leads to. */
@Composable
fun GlobalMessagesScreen(
    onThreadClick: (channelId: String, messageId: String, parentMessageId: String?) -> Unit,
    onChannelClick: (channelId: String) -> Unit,
    onContactsClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onHiddenAndArchivedClick: (String?) -> Unit,
    modifier: Modifier?,
    title: String?,
    listState: LazyListState,
) {
    LazyColumn(modifier ?: Modifier, state = listState) {
        item {
            ListItem({ Text(stringResource(R.string.quick_contacts)) }, Modifier.clickable(onClick = onContactsClick))
        }
        item {
            ListItem({ Text(stringResource(R.string.hidden_and_archived)) }, Modifier.clickable { onHiddenAndArchivedClick(null) })
        }
    }
}
