package com.branelor.auth.provider.data.remote.retrofit.models

/** One notification preference as the server sends and takes it; times are "HH:mm:ss". */
data class NotificationPreferenceDTO(
    val service: String?,
    val channel: String?,
    val enabled: Boolean,
    val deliveryFrequency: String?,
    val deliveryStartTime: String?,
    val deliveryEndTime: String?,
)
