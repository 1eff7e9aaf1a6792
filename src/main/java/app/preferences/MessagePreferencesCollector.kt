/*
 * Turns a NotificationSettings result into a NotificationPreferencesReceived event for the
 * notifications view model. It reads the email and SMS channel entries under the MESSAGES service,
 * builds SmsPreferences only when the SMS channel has a schedule, and sends the event. The enabled
 * flags go through orFalse because the service, the channel or the flag may be null.
 */
package app.preferences

import app.notifications.NotificationSettings
import app.settings.orFalse
import models.NotificationChannel
import models.NotificationService

internal class MessagePreferencesCollector(
    private val result: NotificationSettings,
    private val viewModel: NotificationsPreferencesViewModel
) {
    suspend fun collect() {
        val emailChannel =
            result.preferences[NotificationService.MESSAGES]?.get(NotificationChannel.EMAIL)
        val smsChannel =
            result.preferences[NotificationService.MESSAGES]?.get(NotificationChannel.SMS)

        // The value is null when the SMS channel or its schedule is absent, and the frequency,
        // start time and end time are copied in that order.
        val smsPreferences = smsChannel?.schedule?.let { quietHours ->
            SmsPreferences(
                quietHours.frequency,
                quietHours.startTime,
                quietHours.endTime
            )
        }

        val messageNotificationPreferences = NotificationPreferencesReceived(
            emailEnabled = emailChannel?.enabled.orFalse(),
            smsEnabled = smsChannel?.enabled.orFalse(),
            smsPreferences = smsPreferences
        )

        viewModel.sendEvent(messageNotificationPreferences)
    }
}
