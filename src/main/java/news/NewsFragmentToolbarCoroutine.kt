/*
 * Applies each toolbar state from the view model through the collector from
 * newsFragmentToolbarCollector, dropping work for a state once a newer one arrives.
 */
package news

import com.branelor.media.news.ui.NewsFragment
import databinding.AttributionBindingC
import kotlinx.coroutines.flow.collectLatest

suspend fun newsFragmentToolbarCoroutine(
    binding: AttributionBindingC,
    fragment: NewsFragment
) {
    fragment.viewModel.toolbarState.collectLatest(
        newsFragmentToolbarCollector(binding, fragment)
    )
}
