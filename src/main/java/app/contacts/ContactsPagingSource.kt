package app.contacts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.branelor.global.messages.ui.models.ContactsSectionItemUI

/** The contacts' pages, keyed by page number (from 1), as [ContactsDataSource] loads them. */
class ContactsPagingSource(private val dataSource: ContactsDataSource) : PagingSource<Int, ContactsSectionItemUI>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContactsSectionItemUI> {
        val page = params.key ?: 1
        return try {
            val (contacts, next) = dataSource.load(page, params.loadSize)
            LoadResult.Page(contacts, if (page > 1) page - 1 else null, next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ContactsSectionItemUI>): Int? = null

    /** Invalidates the source: the list loads again from the first page. */
    fun b() = invalidate()
}
