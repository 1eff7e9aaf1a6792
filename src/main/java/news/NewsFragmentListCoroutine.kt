/*
 * Feeds each paging emission from the view model into the news adapter, cancelling an unfinished
 * submit when newer data arrives.
 */
package news

import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun newsFragmentListCoroutine(fragment: NewsFragment) {
    fragment.viewModel.newsFlow.collectLatest { fragment.newsAdapter.submitData(it) }
}
