/*
 * Pages one section's events into agenda display items for the Paging library. load asks
 * GetEventsUseCase for a page by 1-based number and size, formats each event's date into weekday,
 * month and day strings in the current locale, and derives neighbouring keys from the page's
 * totalPages. getRefreshKey picks a key from the page closest to the anchor position, so a refresh
 * reloads around what was on screen.
 */
package app.calendar

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.calendar.domain.AgendaPage
import app.calendar.ui.AgendaItem
import app.events.GetEventsUseCase
import app.locale.GetCurrentLocaleUseCase
import app.result.Success
import app.result.ext.isSuccess
import app.util.dates.formatDate
import app.util.numbers.orZero
import app.util.paging.addOffset

class AgendaPagingSource(
    private val getMenusUseCase: GetEventsUseCase,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val sectionId: Long?
) : PagingSource<Int, AgendaItem>() {

    override fun getRefreshKey(state: PagingState<Int, AgendaItem>): Int? {
        return state.anchorPosition?.let { position ->
            val anchorPage = state.closestPageToPosition(position)
            // Takes the key after the anchor page's prevKey, or, on the first page where prevKey
            // is null, the one before its nextKey.
            anchorPage?.prevKey?.let { addOffset(1, it) }
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AgendaItem> {
        // A null key means the initial load, which starts at page 1.
        val currentPage = params.key ?: 1
        val loadSize = params.loadSize

        val result =
            getMenusUseCase.execute(
                sectionId,
                currentPage,
                loadSize
            )

        return if (isSuccess(result)) {
            // The success payload is cast to AgendaPage, so any other type throws
            // ClassCastException out of load.
            val agendaPage = (result as Success).data as AgendaPage
            val cvsCurrentLocale =
                getCurrentLocaleUseCase.execute().code
            val tabListCalendarDays =
                agendaPage.items.map {
                    AgendaItem(
                        id = it.id,
                        startsAt = it.startsAt,
                        endsAt = it.endsAt,
                        includesTime = it.includesTime,
                        dayOfWeek = formatDate(
                            it.date,
                            "EEE",
                            cvsCurrentLocale
                        ),
                        month = formatDate(
                            it.date,
                            "MMM",
                            cvsCurrentLocale
                        ),
                        day = formatDate(
                            it.date,
                            "dd",
                            cvsCurrentLocale
                        ),
                    )
                }

            val totalPages =
                agendaPage.totalPages


            // Keys stop at the bounds: page 1 has no prevKey, and a page at or past totalPages has
            // no nextKey; e.g. page 3 of 3 gives prevKey 2 and nextKey null.
            val nextPageKey = if (currentPage >= totalPages) null
            else addOffset(1, currentPage)
            val prevPageKey = if (currentPage <= 1) null
            else addOffset(-1, currentPage)

            LoadResult.Page(
                data = tabListCalendarDays,
                prevKey = prevPageKey,
                nextKey = nextPageKey,
                itemsBefore = orZero(prevPageKey) * loadSize,
                // number of items after this page is unknown
                itemsAfter = Int.MIN_VALUE
            )
        }
        else
            LoadResult.Error(Exception())
    }
}
