package app.messages.analytics

import io.getstream.chat.android.models.Message

/** An analytics event of the messages: its name and properties. */
sealed class MessagesEvent(val name: String, val properties: Map<String, Any?>)

/** Where a thread was made. */
enum class EventSource {
    THREAD_CREATION_FLOW,
}

class ThreadMessageEvent(cid: String, membersCount: Int, isRenamed: Boolean, isNewThread: Boolean) :
    MessagesEvent("thread_message", mapOf("cid" to cid, "members" to membersCount, "renamed" to isRenamed, "new_thread" to isNewThread))

class ThreadCreatedEvent(channelId: String, membersCount: Int, isGroup: Boolean, source: EventSource) :
    MessagesEvent("thread_created", mapOf("channel_id" to channelId, "members" to membersCount, "group" to isGroup, "source" to source.name))

class MessageSentEvent(cid: String, isNewThread: Boolean, membersCount: Int, attachmentsCount: Int, isRenamed: Boolean, message: Message) :
    MessagesEvent(
        "message_sent",
        mapOf(
            "cid" to cid, "new_thread" to isNewThread, "members" to membersCount, "attachments" to attachmentsCount,
            "renamed" to isRenamed, "length" to message.text.length,
        ),
    )

/** The thread page viewed, as the message menu's OnTrackMessageThreadViewed carries it. */
class MessageThreadEvent
