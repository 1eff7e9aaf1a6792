package app.dining

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.branelor.media.home.provider.repository.remote.api.models.MenuResponse
import java.time.LocalDate

/** The menus of the day [dateId] (an epoch day; none without a day) of the school [sectionId], in one page. */
class DiningPagingSource(
    private val api: DiningApi,
    private val sectionId: Long,
    private val dateId: Long?,
) : PagingSource<Int, MenuResponse>() {
    override fun getRefreshKey(state: PagingState<Int, MenuResponse>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MenuResponse> = try {
        val menus = dateId?.let { api.getMenus(sectionId, LocalDate.ofEpochDay(it).toString()) }.orEmpty()
        LoadResult.Page(menus, null, null)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
