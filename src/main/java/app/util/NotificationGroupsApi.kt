package app.util

import remote.SchoolRecordDto
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend calls of the group notification settings: the notification groups, and this device's group subscriptions. */
interface NotificationGroupsApi {
    @GET("v1/notification-groups")
    suspend fun notificationGroups(): NotificationGroups

    @PUT("v1/notification-device/groups/{groupId}")
    suspend fun subscribe(@Path("groupId") groupId: Long): Response<Unit>

    @DELETE("v1/notification-device/groups/{groupId}")
    suspend fun unsubscribe(@Path("groupId") groupId: Long): Response<Unit>

    @POST("v1/notification-device")
    suspend fun createDevice(): ErrorDetails
}

data class NotificationGroups(val groups: List<SchoolRecordDto>)

/** The notification device that the backend made for this installation (what creating it gives back). */
data class ErrorDetails(val id: String)
