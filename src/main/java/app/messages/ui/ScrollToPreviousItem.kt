/*
 * Animates a pager one page back. On the first page the target of -1 is clamped to 0, so it
 * animates to the page already shown.
 */
package app.messages.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

public class ScrollToPreviousItem(private val listState: PagerState) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope): Unit {
        var page: Int = listState.currentPage - 1
        if (page < 0) {
            page = 0
        }

        listState.animateScrollToPage(page)
    }
}
