/*
 * Preferences event carrying email and SMS switches plus optional SMS preferences.
 */
package app.preferences

data class NotificationPreferencesReceived(
    val emailEnabled: Boolean,
    val smsEnabled: Boolean,
    val smsPreferences: SmsPreferences?
) : PreferencesEvent
