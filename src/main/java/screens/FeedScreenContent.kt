package screens

import app.paging.MainThreadPagingPresenter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.MainApiV1CombinedFeedList
import feedstate.FeedState
import feedstate.FeedViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * The feed's list: the combined feed's entries (of the feed tab's view model), each its author, date and text. [changed]
 * is the compose change mask that the caller passes.
 */
@Composable
fun FeedScreenContent(state: FeedState, changed: Int) {
    val viewModel = hiltViewModel<FeedViewModel>()
    val feed = remember(viewModel) { MainThreadPagingPresenter<MainApiV1CombinedFeedList._embededClass>() }
    LaunchedEffect(feed) { viewModel.combinedFeed.collectLatest(feed::collectFrom) }
    LazyColumn(state = state.listState ?: rememberLazyListState()) {
        items(feed.shown.size) { index ->
            // Reading an entry tells the pager how far the list has come, so that it loads the next page in time.
            val item = feed[index] ?: return@items
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(item.author)
                Text(item.publishedAt)
                Text(item.content)
            }
        }
    }
}
