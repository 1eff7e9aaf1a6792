/*
 * Animates a pager one page forward, for example from page 2 to page 3. The target is clamped
 * below at zero but not above.
 */
package app.messages.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

public class ScrollToNextItem(private val listState: PagerState) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope): Unit {
        var page: Int = listState.currentPage + 1
        if (page < 0) {
            page = 0
        }

        listState.animateScrollToPage(page)
    }
}
