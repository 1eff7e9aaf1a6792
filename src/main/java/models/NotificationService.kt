package models

/** What a notification is about, by the value the server uses. */
enum class NotificationService(val apiValue: String) {
    MESSAGES("MESSAGES"),
    ANNOUNCEMENTS("ANNOUNCEMENTS"),
}
