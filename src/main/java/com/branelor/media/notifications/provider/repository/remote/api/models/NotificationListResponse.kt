package com.branelor.media.notifications.provider.repository.remote.api.models

import com.branelor.rooms.notification.center.provider.domain.models.Announcement

/** One page of a school's notifications (`v2/s/{id}/notifications.json`): its announcements and the page counts. */
data class NotificationListResponse(
    val notifications: List<Announcement> = emptyList(),
    val pageNo: Int = 1,
    val totalPages: Int = 0,
    val totalItems: Int = 0,
)
