package app.preferences

/** The analytics events of the notification settings, tracked by name. */
enum class AnalyticsEvent {
    NotificationSettingsOpened,
    NotificationEnabledEvent,
    MessagesNotificationPreferencesSectionViewed,
}
