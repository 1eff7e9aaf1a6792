package ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The messages tab: the user's threads over [listState]. */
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
    LazyColumn(modifier ?: Modifier, state = listState) {}
}
