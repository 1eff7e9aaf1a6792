package app.events

import app.calendar.domain.AgendaPage
import app.events.remote.EventsApi
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import java.io.IOException
import java.time.Instant
import java.util.Date

/** The events of a school's events section from [api]: those from [date] ("yyyy-MM-dd") on, of the filter [filterId] if one is set. */
class GetEventsUseCase(private val api: EventsApi, private val date: String, private val filterId: Long?) {
    /** One page of them as a Success of an [AgendaPage], else a Failure (no section, or the call fails or is refused). */
    suspend fun execute(sectionId: Long?, page: Int, pageSize: Int): LoadResult {
        if (sectionId == null) return Failure()
        val response = try {
            api.fetchEvents(sectionId, filterId, date, page, pageSize)
        } catch (e: IOException) {
            return Failure()
        }
        val body = response.body() ?: return Failure()
        val items = body.events.map { AgendaPage.Item(it.id, it.startsAt, it.endsAt, !it.allDay, Date.from(Instant.parse(it.startsAt))) }
        return Success(AgendaPage(items, body.totalPages))
    }
}
