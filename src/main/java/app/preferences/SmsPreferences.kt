/*
 * Holds the SMS delivery frequency and the start and end times for delivery.
 */
package app.preferences

import models.DeliveryFrequency
import java.time.LocalTime

data class SmsPreferences(
    val deliveryFrequency: DeliveryFrequency,
    val deliveryStartTime: LocalTime,
    val deliveryEndTime: LocalTime
)
