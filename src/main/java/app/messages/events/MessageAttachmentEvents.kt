package app.messages.events

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/** A file attachment of a message clicked, as the message menu's OnMessageFileAttachmentClick carries it. */
class MessageFileAttachmentEvent

/** A media attachment of a message clicked, as the message menu's OnMessageMediaAttachmentClick carries it. */
class MessageMediaAttachmentEvent

/** A message sent that mentions members, as the message menu's OnMessageSentWithMentions carries it. */
class MessageSentWithMentionsEvent(
    val cid: String, val channel: Channel?, val attachmentsCount: Int, val isRenamed: Boolean, val message: Message, val mentionedRoles: List<String>,
)

typealias MessageSentMentionInfo = MessageSentWithMentionsEvent

/** A message sent, the messages' analytics event. */
typealias MessageSentInfo = app.messages.analytics.MessageSentEvent
