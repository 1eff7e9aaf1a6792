package com.branelor.auth.provider.data.remote.retrofit.models

/** The body of a notification preference update. */
data class UpdateNotificationRequestBodyDTO(val preference: NotificationPreferenceDTO)
