/*
 * Builds a Paging flow of a class's stream posts, passing studentId through to the API. Each Pager
 * refresh gets a new StreamsDataSource, keyed by page number, which asks SessionApi for PAGE_SIZE
 * posts at a time.
 */
package streams

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import models.StreamPostUi
import session.SessionApi

/** The pages of a class's stream posts (of one student for a guardian), 1-based, from the rooms API. */
class StreamsDataSourceFactory(private val api: SessionApi) {
    fun create(classId: String, studentId: String?): Flow<PagingData<StreamPostUi>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { StreamsDataSource(classId, studentId) }.flow

    private inner class StreamsDataSource(private val classId: String, private val studentId: String?) :
        PagingSource<Int, StreamPostUi>() {
        /**
         * A null refresh key makes every refresh start again from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, StreamPostUi>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StreamPostUi> {
            val page = params.key ?: 1
            return try {
                val posts = api.classPosts(classId, studentId, page, PAGE_SIZE)
                // For example, page 1 returning 20 posts gives no previous key and a next key of
                // 2. Page 3 returning 7 posts gives a previous key of 2 and no next key, which
                // ends the list.
                LoadResult.Page(posts, if (page == 1) null else page - 1, if (posts.size < PAGE_SIZE) null else page + 1)
            } catch (e: Exception) {
                // Any exception from the API becomes an error result for the pager instead of
                // being thrown.
                LoadResult.Error(e)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
