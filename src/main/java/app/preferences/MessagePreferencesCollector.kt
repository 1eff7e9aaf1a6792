package app.preferences

import app.notifications.DeliveryChannel
import app.notifications.NotificationSettings
import app.notifications.NotificationType
import app.settings.orFalse

internal class MessagePreferencesCollector(
    private val result: NotificationSettings,
    private val viewModel: NotificationsPreferencesViewModel
) {
    suspend fun collect() {
        val emailChannel =
            result.preferences[NotificationType.MESSAGES]?.get(DeliveryChannel.EMAIL)
        val smsChannel =
            result.preferences[NotificationType.MESSAGES]?.get(DeliveryChannel.SMS)

        // smsPreferences stays null when there is no SMS channel or that channel has no quiet
        // hours.
        val smsPreferences = smsChannel?.quietHours?.let { quietHours ->
            SmsPreferences(
                quietHours.mode,
                quietHours.startTime,
                quietHours.endTime
            )
        }

        // A missing MESSAGES entry or channel gives a null enabled flag, which orFalse turns into
        // a disabled channel.
        val messageNotificationPreferences = StateUpdate(
            emailEnabled = emailChannel?.enabled.orFalse(),
            smsEnabled = smsChannel?.enabled.orFalse(),
            smsPreferences = smsPreferences
        )

        viewModel.saveNotificationsPreferences(messageNotificationPreferences)
    }
}
