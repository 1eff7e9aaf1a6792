package app.preferences

import app.notifications.NotificationSettings

/** The notification preferences under the name that the notification preferences screen's state and events give them. */
typealias ReactionUsersState = NotificationSettings
