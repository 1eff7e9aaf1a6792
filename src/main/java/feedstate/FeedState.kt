package feedstate

import androidx.compose.foundation.lazy.LazyListState

/**
 * The feed's list state (null: the feed keeps one of its own), which the main screen scrolls back to the top when
 * the feed tab is selected again.
 */
class FeedState(val listState: LazyListState?) {
    suspend fun scrollToTop() {
        listState?.animateScrollToItem(0)
    }
}
