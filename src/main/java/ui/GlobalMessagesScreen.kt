package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.GeneratedComponentHolder
import com.branelor.app.ApplicationComponent
import com.branelor.app.R
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField

/**
 * The messages tab: the user's threads over [listState] (the chat client's channels of the connected user, the latest
 * first, each its name or its members and its last message; one tapped opens its thread), and the contacts and hidden
 * & archived threads that it leads to.
 */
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
    val app = (LocalContext.current.applicationContext as GeneratedComponentHolder).generatedComponent() as ApplicationComponent
    val threads: mq.t_2 = viewModel {
        mq.t_2(app.chatClient, Filters.eq("type", "messaging"), QuerySortByField.descByName<Channel>("last_message_at"))
    }
    val user by app.chatClient.clientState.user.collectAsState()
    // Loaded again once a user is connected, and each time the tab is shown.
    LaunchedEffect(user) { threads.refresh() }
    val channels = threads.s.collectAsState().value.channels
    LazyColumn(modifier ?: Modifier, state = listState) {
        item {
            ListItem({ Text(stringResource(R.string.quick_contacts)) }, Modifier.clickable(onClick = onContactsClick))
        }
        item {
            ListItem({ Text(stringResource(R.string.hidden_and_archived)) }, Modifier.clickable { onHiddenAndArchivedClick(null) })
        }
        items(channels, key = { it.cid }) { channel ->
            val last = channel.messages.lastOrNull()
            val name = channel.name.ifEmpty {
                channel.members.filter { it.user.id != user?.id }.joinToString { it.user.name.ifEmpty { it.user.id } }
            }
            ListItem(
                { Text(name) },
                Modifier.clickable { onThreadClick(channel.id, last?.id.orEmpty(), null) },
                supportingContent = last?.let { { Text(it.text) } },
            )
        }
    }
}
