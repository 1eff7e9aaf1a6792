// Stand-in for Compose foundation's LazyListState under its minified name (made with the first visible item's index
// and offset): a real LazyListState does the work; `h` is its scroll state (`a`: whether a scroll is in progress)
// and `j` scrollToItem (`f`, static, to an item at offset 0), for the message list's scrolls (app/chat/ui4).
package I

import androidx.compose.foundation.lazy.LazyListState

class I_2(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    val state = LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
    val h = ScrollProgress()

    inner class ScrollProgress {
        fun a(): Boolean = state.isScrollInProgress
    }

    suspend fun j(index: Int, scrollOffset: Int) = state.scrollToItem(index, scrollOffset)

    companion object {
        @JvmStatic
        suspend fun f(listState: I_2, index: Int) = listState.j(index, 0)
    }
}
