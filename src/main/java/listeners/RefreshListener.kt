package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.news.ui.NewsFragment

/** A pull to refresh on [swipeRefresh] of the page [fragment]; [kind] is the page (7: the events page, 12: the news page). */
class RefreshListener(val kind: Int, val swipeRefresh: SwipeRefreshLayout, val fragment: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            // The view model resets its loading state, which makes the page load its events again.
            7 -> (fragment as EventsFragment).viewModel().resetLoading()
            // The news articles are loaded again from the first page.
            12 -> {
                (fragment as NewsFragment).viewModel.pagingSourceFactory.pagingSource?.invalidate()
                swipeRefresh.isRefreshing = false
            }
        }
    }
}
