package app.messages.models

/** A first message to [memberIds] from the user [userId]: its text and files (a new thread is made for it). */
data class SendMessageSink(val memberIds: List<String>, val userId: String, val text: String, val files: List<FileAttachment>)
