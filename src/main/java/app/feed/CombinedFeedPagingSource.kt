/*
 * Pages the combined feed by 1-based page number, asking GetCombinedFeedUseCase for each page. On
 * refresh, Paging calls getRefreshKey to pick the page nearest the anchor, then load fetches it
 * and builds the keys for the neighbouring pages.
 */
package app.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mappers.isSuccess
import app.usecase.GetCombinedFeedUseCase
import app.util.orZero
import results.ResultSuccess

class CombinedFeedPagingSource(
    val getCombinedFeedUseCase: GetCombinedFeedUseCase,
) : PagingSource<Int, MainApiV1CombinedFeedList._embededClass>() {

    override fun getRefreshKey(state: PagingState<Int, MainApiV1CombinedFeedList._embededClass>): Int? {
        // Derives the anchor's page from its neighbours: a prevKey of 2 gives 3, or, with no
        // prevKey, a nextKey of 4 gives 3. There is no key when there is no anchor.
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(position)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MainApiV1CombinedFeedList._embededClass> {
        // A null key marks the first load, which starts at page 1. perPage follows
        // params.loadSize, so it can differ between loads.
        val page = params.key ?: 1
        val perPage = params.loadSize

        val result = getCombinedFeedUseCase(page = page, perPage = perPage)

        if (!result.isSuccess()) {
            // Any failed result becomes a bare Error with no detail from the use case.
            return LoadResult.Error(Exception())
        }
        val response = (result as ResultSuccess).value
        val items = response._embeded

        // Page 3 of 5 with perPage 20 gives prevKey 2, nextKey 4 and itemsBefore 40. On the last
        // page nextKey is null, which stops appending.
        return LoadResult.Page(
            data = items,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (page < response.pages) page + 1 else null,
            itemsBefore = (if (page > 1) page - 1 else null).orZero() * perPage,
            itemsAfter = LoadResult.Page.COUNT_UNDEFINED,
        )
    }
}
