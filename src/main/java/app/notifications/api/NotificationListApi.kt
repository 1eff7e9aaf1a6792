/*
 * Declares the Retrofit endpoints that page through one notification section's notifications and
 * mark that section's notifications as seen. Both are suspend calls that return the raw Response,
 * so callers check the HTTP status themselves.
 */
package app.notifications.api

import com.branelor.media.notifications.provider.repository.remote.api.models.NotificationListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationListApi {
    /**
     * Both query parameters are nullable; Retrofit leaves a null query parameter out of the URL,
     * so passing null lets the server apply its own paging defaults.
     */
    @GET("v2/s/{notification_section_id}/notifications.json")
    suspend fun fetchNotifications(
        @Path("notification_section_id") sectionId: Long,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<NotificationListResponse>

    /** Marks all of the school's notifications as seen by the user. */
    @POST("v2/s/{notification_section_id}/notifications/seen.json")
    suspend fun markAllAsSeen(@Path("notification_section_id") sectionId: Long): Response<Unit>
}
