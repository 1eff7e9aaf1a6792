/*
 * Declares the Retrofit endpoint for one page of a section's live feeds; a null filterId leaves
 * filter_id out of the query, and callers read the status from the raw Response.
 */
package app.livefeed.api

import com.branelor.media.livefeed.provider.repository.remote.api.models.LiveFeedListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveFeedApi {

    @GET("v2/s/{id}/live_feeds.json")
    suspend fun getLiveFeeds(
        @Path("id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("max_images") maxImages: Int
    ): Response<LiveFeedListResponse>

}
