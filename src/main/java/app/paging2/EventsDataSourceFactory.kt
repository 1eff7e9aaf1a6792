package app.paging2

import app.calendar.AgendaPagingSource
import app.events.GetEventsUseCase
import app.events.remote.EventsApi
import app.locale.GetCurrentLocaleUseCase
import defaults.GetDefaultSchoolIdUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Makes the events list's paging source: the current school's events from [selectedDate] on ("yyyy-MM-dd", today at
 * first), of the filter [filterId] if one is chosen. It keeps the last source it made, which is invalidated when either
 * changes.
 */
class EventsDataSourceFactory(
    private val api: EventsApi,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val getCurrentSchool: GetDefaultSchoolIdUseCase,
) {
    var selectedDate: String? = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    var filterId: Long? = null
    var pagingSource: AgendaPagingSource? = null

    fun create(): AgendaPagingSource =
        AgendaPagingSource(GetEventsUseCase(api, selectedDate.orEmpty(), filterId), getCurrentLocaleUseCase, getCurrentSchool.current())
            .also { pagingSource = it }
}
