// Stand-ins for AndroidX Paging's PagingSource, LoadParams, PagingState and LoadResult's Page and Error under the
// made-up names (app.chat) that the first commit's merged paging source (app.paging.MultiFeedPagingSource) names:
// CancelHandle is a real PagingSource whose getRefreshKey and load hand the real calls on to the made-up forms.
package app.chat

import androidx.paging.PagingSource

/** LoadResult.Page: data, previous and next keys, items before and after. */
typealias PageResult = PagingSource.LoadResult.Page<Any, Any>

/** The cursor-keyed form of [PageResult]: keys first, data last. */
fun PageResult(prevKey: Any?, nextKey: Any?, data: List<Any>): PageResult = PagingSource.LoadResult.Page(data, prevKey, nextKey)

/** LoadResult.Error of the load's throwable. */
typealias ResultFailure = PagingSource.LoadResult.Error<Any, Any>

/** LoadParams: the key asked for (null for the first load) and the page size. */
class PagingParams<K : Any>(private val params: PagingSource.LoadParams<K>) {
    val pageSize: Int get() = params.loadSize

    fun key(): K? = params.key
}

/** PagingState of a page-numbered source: the anchor and the page closest to it. */
class PagingState(private val state: androidx.paging.PagingState<Any, *>) {
    val anchorPosition: Int? get() = state.anchorPosition

    @Suppress("UNCHECKED_CAST")
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Int, *>? =
        state.closestPageToPosition(anchorPosition) as PagingSource.LoadResult.Page<Int, *>?
}

/** PagingSource whose load gives a [PageResult] or a [ResultFailure]. */
abstract class CancelHandle<V : Any> : PagingSource<Any, V>() {
    abstract fun getRefreshKey(state: PagingState): Int?

    abstract suspend fun load(params: PagingParams<Any>): Any

    override fun getRefreshKey(state: androidx.paging.PagingState<Any, V>): Any? = getRefreshKey(PagingState(state))

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, V> = load(PagingParams(params)) as LoadResult<Any, V>
}
