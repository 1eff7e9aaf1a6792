package app.messages.events

/** A file attachment of a message clicked, as the message menu's OnMessageFileAttachmentClick carries it. */
class MessageFileAttachmentEvent

/** A media attachment of a message clicked, as the message menu's OnMessageMediaAttachmentClick carries it. */
class MessageMediaAttachmentEvent

/** A message sent that mentions members, as the message menu's OnMessageSentWithMentions carries it. */
class MessageSentWithMentionsEvent
