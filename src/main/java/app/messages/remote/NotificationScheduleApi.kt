/*
 * Fetches notification schedules for several users at once. Retrofit repeats user_ids[] once per
 * list element, so an empty list sends no ids.
 */
package app.messages.remote

import com.branelor.global.messages.provider.repository.remote.api.models.NotificationSchedulesResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationScheduleApi {

    @GET("/v2/notification_schedules")
    suspend fun getNotificationSchedules(
        @Query("user_ids[]") userIds: List<String>,
    ): Response<NotificationSchedulesResponseDTO>

}
