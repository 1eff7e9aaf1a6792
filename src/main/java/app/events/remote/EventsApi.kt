/*
 * Declares a Retrofit endpoint that fetches one page of events for a section on a given date,
 * optionally filtered, returning the raw HTTP response.
 */
package app.events.remote

import retrofit2.Response as S_2
import com.branelor.media.events.provider.repository.remote.api.models.EventsListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {

    /**
     * The section id fills the path segment, and a null filterId leaves filter_id out of the
     * query.
     */
    @GET("v2/s/{events_section_id}/events.json")
    suspend fun fetchEvents(
        @Path("events_section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query(value = "date") date: String,
        @Query(value = "page_no") page: Int,
        @Query(value = "page_size") pageSize: Int
    ): S_2<EventsListResponse>

}
