package feedstate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.feed.CombinedFeedPagingSource
import app.usecase.GetCombinedFeedUseCase

/** The feed tab's view model: the combined feed, page by page. */
class FeedViewModel(getCombinedFeedUseCase: GetCombinedFeedUseCase) : ViewModel() {
    /** Every load asks for one page of [PAGE_SIZE] (the paging source numbers its pages by that size). */
    val combinedFeed = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) {
        CombinedFeedPagingSource(getCombinedFeedUseCase)
    }.flow.cachedIn(viewModelScope)

    companion object {
        const val PAGE_SIZE = 20
    }
}
