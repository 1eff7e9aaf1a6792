/*
 * Immutable snapshot of the preferences screen: account flags, time zone, chosen group names,
 * phone verification fields and a close action to show.
 */
package app.preferences

import events.CloseAction

data class NotificationPreferencesScreenState(
    val isLoggedIn: Boolean,
    val isGuardian: Boolean,
    val isFlagSmsMessagesActive: Boolean,
    val timeZone: String,
    val hasMediaFeature: Boolean,
    val selectedGroups: List<String>,
    val notificationPreferences: ReactionUsersState,
    val phoneNumber: String,
    val phoneNumberVerifiedAt: String,
    val showMessage: CloseAction,
)
