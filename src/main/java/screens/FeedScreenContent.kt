package screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import feedstate.FeedState

/** The feed's list. [changed] is the compose change mask that the caller passes. */
@Composable
fun FeedScreenContent(state: FeedState, changed: Int) {
    LazyColumn(state = state.listState ?: rememberLazyListState()) {}
}
