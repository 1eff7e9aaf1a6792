package com.branelor.notification.center.ui.models

/** An announcement as the class announcements page shows it: its class, author, text, wards and whether it was seen. */
data class AnnouncementUI(
    val id: String,
    val className: String,
    val authorName: String,
    val content: String,
    val publishedAt: String,
    val wards: List<WardUI>,
    val attachmentCount: Int,
    val seen: Boolean,
)

/** A ward that an announcement is addressed to. */
data class WardUI(val firstName: String) {
    fun fullName(): String = firstName
}
