/*
 * Hands each paging emission to the adapter, cancelling the submission of superseded data.
 */
package app.dining.collectors

import com.branelor.media.dining.ui.DiningFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun DiningFragment.observeSubmissions() {
    viewModel.pagingData.collectLatest {
        diningAdapter.submitData(it)
    }
}
