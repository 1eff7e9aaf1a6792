/*
 * Immutable state for the message notification screen: the channel switches, an optional SMS
 * schedule, the phone details, and CloseAction values for the updated and error notices.
 */
package app.preferences

import events.CloseAction

data class MessageNotificationScreenState(
    val isGuardian: Boolean,
    val isFlagSmsMessagesActive: Boolean,
    val emailEnabled: Boolean,
    val smsEnabled: Boolean,
    val smsPreferences: SmsPreferences?,
    val showSmsStartTimeError: Boolean,
    val phoneNumber: String,
    val phoneNumberVerifiedAt: String,
    val showNotificationPreferencesUpdated: CloseAction,
    val showNotificationPreferencesError: CloseAction
)
