package feed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feedstate.FeedState
import feedstate.FeedViewModel

/** The feed tab: its [content] over the feed's list state. */
@Composable
fun FeedScreen(
    onNotificationsClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier?,
    viewModel: FeedViewModel,
    state: FeedState,
) {
    Column(modifier ?: Modifier) { content() }
}
