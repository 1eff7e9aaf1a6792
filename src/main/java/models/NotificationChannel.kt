package models

/** Where a notification is delivered, by the value the server uses. */
enum class NotificationChannel(val apiValue: String) {
    SMS("SMS"),
    EMAIL("EMAIL"),
    PUSH("PUSH"),
}
