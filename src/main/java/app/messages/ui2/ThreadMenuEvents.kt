package app.messages.ui2

import app.messages.analytics.MessageSentEvent as MessageSentAnalytics
import io.getstream.chat.android.models.Message

// The message thread view model's events that no file held, written from the view model's registrations and the
// handlers that read them.

/** The thread of [cid] opened: its channel, the feature flags and the current user are loaded into the state. */
data class ChannelJoinEvent(val cid: String) : MessageMenuEvent

/** A message sent from the thread's composer, its analytics event (the first commit's senders name it AttachmentPreviewRequest). */
data class OnTrackMessageThreadClosed(val event: MessageSentAnalytics) : MessageMenuEvent

/** A message's menu opened on [message]. */
data class ReactionSelection(val message: Message) : MessageMenuEvent

/** The message menu dismissed. */
object OnMessageSeen : MessageMenuEvent

/** A reaction given to a message. */
data class OnMessageReaction(val reactionsClickInfo: app.messages.info.ReactionsClickInfo) : MessageMenuEvent

/** The members whose notification schedules are loaded (their user ids). */
data class OnLoadMembers(val members: List<String>) : MessageMenuEvent

/** A report of a message made. */
data class OnReportMessage(
    val messageId: String,
    val channelId: String,
    val reportType: String,
    val reason: String,
    val comment: String?,
) : MessageMenuEvent

/** The report made has been acted on by the page. */
object ThreadMetadataEvent : MessageMenuEvent

/** The report removed has been acted on by the page. */
object MessageSentEvent : MessageMenuEvent

/** The delete-message dialog dismissed. */
object MessageMenuOpened : MessageMenuEvent

/** The thread of [cid] read: it is marked read for the current user. */
data class ReadStatusEvent(val cid: String) : MessageMenuEvent

/** The thread's error message set ([message]; null clears it). */
data class SetErrorMessageEvent(val message: String?) : MessageMenuEvent

/** The thread's error message has been seen (a later send went through): the page shows it no more. */
object OnConsumeErrorMessage : MessageMenuEvent

typealias ThreadInfoEvent = OnLoadMembers

/** The members' notification schedules asked for ([NotificationSchedulesCollector]'s names; its handler is kind 0). */
typealias OnGetNotificationSchedules = OnLoadMembers

typealias OnGetNotificationSchedulesTransform = ThreadEventCollector

typealias PageRequest = OnReportMessage

typealias OnRemoveMessageReport = RemoveMessageReportClick

typealias ChannelReceivedEvent = OnChannelReceived

typealias AttachmentPreviewRequest = OnTrackMessageThreadClosed
