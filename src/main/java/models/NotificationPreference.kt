package models

/** Whether one service's notifications go out on one channel, and on which schedule (null: none). */
data class NotificationPreference(
    val service: NotificationService,
    val channel: NotificationChannel,
    val enabled: Boolean,
    val schedule: DeliverySchedule?,
)
