/*
 * Holds one announcement with its author and wards; seen, attachmentCount and publishedAt have no
 * defaults, so every caller must pass them.
 */
package com.branelor.rooms.notification.center.provider.domain.models

import androidx.annotation.Keep

@Keep
data class Announcement(
    val id: String = "",
    val classId: String = "",
    val className: String = "",
    val content: String = "",
    val author: Author = Author(),
    val wards: List<Ward> = emptyList(),
    val seen: Boolean,
    val attachmentCount: Int,
    val publishedAt: String
)
