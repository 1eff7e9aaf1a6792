/*
 * Shows the dining list when the adapter's refresh has finished with items, and otherwise shows
 * the no-posts message or nothing. It also selects the first loaded item as the shown menu.
 */
package app.dining.collectors

import android.view.View
import androidx.paging.LoadState
import com.branelor.media.dining.ui.DiningFragment
import databinding.AssignmentFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import ktx.hasItems

suspend fun DiningFragment.observeItems(binding: AssignmentFragmentBinding) {
    diningAdapter.loadStateFlow.collectLatest { loadState ->
        val hasContent = loadState.refresh is LoadState.NotLoading && diningAdapter.itemCount.hasItems()

        // While a refresh is loading or has failed, hasContent is false.
        if (hasContent) {
            // snapshot() holds only the items loaded so far, so this picks the first one the
            // adapter already has.
            val firstItem = diningAdapter.snapshot().firstOrNull()
            firstItem?.let { viewModel.showMenu(it) }
        }

        binding.apply {
            nsvDining.visibility = if (hasContent) View.VISIBLE else View.GONE
            clDiningFragmentDetails.visibility = if (hasContent) View.VISIBLE else View.GONE
            rvDiningFragment.visibility = if (hasContent) View.VISIBLE else View.GONE
            verticalSeparator.visibility = if (hasContent) View.VISIBLE else View.GONE
            // This needs a finished refresh and a count of exactly zero. During loading or after
            // an error, the content and this message are both hidden.
            tvDiningFragmentNoPosts.visibility = if (loadState.refresh is LoadState.NotLoading && diningAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }
}
