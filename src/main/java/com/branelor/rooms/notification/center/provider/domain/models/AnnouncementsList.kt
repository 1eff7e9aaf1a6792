/*
 * Carries one page of announcements with its paging data; building it with no arguments gives an
 * empty page.
 */
package com.branelor.rooms.notification.center.provider.domain.models

import androidx.annotation.Keep

@Keep
data class AnnouncementsList(
    val announcements: List<Announcement> = emptyList(),
    val nextPageToken: String = "",
    val totalPages: Int = 0,
    val totalItems: Int = 0
)
