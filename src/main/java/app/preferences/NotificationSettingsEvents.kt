package app.preferences

import app.notifications.NotificationSettings

/** The events of the notification settings. */
interface ViewEvent

/** The saved preferences, as the backend holds them. */
data class StateUpdate(
    val isShowPushAnnouncements: Boolean,
    val isShowPushMessages: Boolean,
    val isShowEmailMessages: Boolean,
) : ViewEvent {
    /** The three toggles as [settings] hold them (StateUpdateCollector's form). */
    constructor(settings: NotificationSettings) :
        this(settings.isShowPushAnnouncements, settings.isShowPushMessages, settings.isShowEmailMessages)
}

object SavingStarted : ViewEvent

object SavingFinished : ViewEvent

/** The user turned the item of [type] on or off. */
data class ItemEvent(val type: NotificationItemType, val itemChecked: Boolean) : ViewEvent

enum class NotificationItemType { AnnouncementPush, EmailMessages, QuestionMessagePush }
