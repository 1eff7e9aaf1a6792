package app.paging

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers

/**
 * Pages as a list shows them ([shown]; reading an item asks for the next page near the end), presented on
 * Dispatchers.Main: paging-compose's LazyPagingItems holds Compose's process-wide UI dispatcher, which is stale once
 * an earlier Robolectric test in the same process has ended with a dispatch pending.
 */
class MainThreadPagingPresenter<T : Any> : PagingDataPresenter<T>(Dispatchers.Main) {
    var shown by mutableStateOf(emptyList<T?>())

    override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
        shown = snapshot()
    }
}
