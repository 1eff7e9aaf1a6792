package com.branelor.global.messages.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName

/** The notification schedules of the users asked for (`v2/notification_schedules`): whether each can be reached now. */
data class NotificationSchedulesResponseDTO(
    @SerializedName("data") val data: List<NotificationScheduleDTO>?,
)

data class NotificationScheduleDTO(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("reachability_status") val reachabilityStatus: String?,
    @SerializedName("pause_message") val pauseMessage: String?,
)
