package app.preferences

import app.notifications.QuietHoursMode
import java.time.LocalTime

/**
 * Delivery mode plus the start and end times of the delivery window.
 */
data class SmsPreferences(
    val deliveryFrequency: QuietHoursMode,
    val deliveryStartTime: LocalTime,
    val deliveryEndTime: LocalTime
)
