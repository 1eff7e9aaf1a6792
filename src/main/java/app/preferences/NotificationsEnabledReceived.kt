/*
 * Event carrying a ReactionUsersState under the name notificationPreferences.
 */
package app.preferences

data class NotificationsEnabledReceived(
    val notificationPreferences: ReactionUsersState
)
