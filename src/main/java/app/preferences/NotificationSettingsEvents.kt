package app.preferences

/** The events of the notification settings. */
interface ViewEvent

/** The saved preferences, as the backend holds them. */
data class StateUpdate(
    val isShowPushAnnouncements: Boolean,
    val isShowPushMessages: Boolean,
    val isShowEmailMessages: Boolean,
) : ViewEvent

object SavingStarted : ViewEvent

object SavingFinished : ViewEvent

/** The user turned the item of [type] on or off. */
data class ItemEvent(val type: NotificationItemType, val itemChecked: Boolean) : ViewEvent

enum class NotificationItemType { AnnouncementPush, EmailMessages, QuestionMessagePush }
