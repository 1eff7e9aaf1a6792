package feedstate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The feed's state (a minified class of the app's own; R8 had placed it in a kotlin-reflect package, which only the
 * Kotlin library may use and which Robolectric loads outside its sandbox).
 */
object q_2 {
    /** The remembered feed state over [listState] (null: the feed keeps a list state of its own). */
    @Composable
    fun x(listState: LazyListState?): FeedState = remember(listState) { FeedState(listState) }
}
