package app.preferences

/** The notifications that a verified phone number gets by SMS. */
enum class NotificationsType {
    MESSAGES,
    ANNOUNCEMENTS,
}
