package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import feedstate.FeedState
import feedstate.FeedViewModel

/**
 * The feed's list: the combined feed's entries (of the feed tab's view model), each its author, date and text. [changed]
 * is the compose change mask that the caller passes.
 */
@Composable
fun FeedScreenContent(state: FeedState, changed: Int) {
    val items = hiltViewModel<FeedViewModel>().combinedFeed.collectAsLazyPagingItems()
    LazyColumn(state = state.listState ?: rememberLazyListState()) {
        items(items.itemCount) { index ->
            val item = items[index] ?: return@items
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(item.author)
                Text(item.publishedAt)
                Text(item.content)
            }
        }
    }
}
