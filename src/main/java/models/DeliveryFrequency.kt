package models

/**
 * How often notifications are delivered, by the value the server uses: within a daily window (between its start and end
 * times), or once a day as a digest.
 */
enum class DeliveryFrequency(val apiValue: String) {
    CUSTOM_HOURS("CUSTOM_HOURS"),
    DAILY_DIGEST("DAILY_DIGEST"),
}
