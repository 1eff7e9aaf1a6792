package models

/** How often notifications are delivered, by the value the server uses. */
enum class DeliveryFrequency(val apiValue: String) {
    DAILY_DIGEST("DAILY_DIGEST"),
}
