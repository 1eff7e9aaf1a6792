/*
 * Keeps the news list and its empty-state text in step with the paging adapter. Each time a
 * load-state emission shows a finished refresh, the list appears if the adapter snapshot has
 * items, and the no-posts text appears if it is empty.
 */
package news

import android.view.View
import androidx.paging.LoadState
import com.branelor.media.news.ui.NewsFragment
import databinding.AttributionBindingC
import kotlinx.coroutines.flow.collectLatest

suspend fun newsFragmentAdapterCoroutine(
    binding: AttributionBindingC,
    fragment: NewsFragment
) {
    fragment.newsAdapter.loadStateFlow.collectLatest {
        // Loading and error refreshes are skipped, so visibility only changes once a refresh has
        // finished.
        if (it.refresh is LoadState.NotLoading) {
            with(binding) {
                rvNews.visibility = if (fragment.newsAdapter.snapshot()
                        .isEmpty()
                ) View.GONE else View.VISIBLE
                tvNewsFragmentNoPosts.visibility = if (fragment.newsAdapter.snapshot()
                        .isEmpty()
                ) View.VISIBLE else View.GONE
            }
        }
    }
}
