package app.mappers

import com.branelor.global.messages.ui.models.BranelorAttachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** The attachments (each with its message and its position in the list) (the signed-in [User] as the callers hand it in, not read) of [types] (the media page's images and videos, or the files page's files) of a thread's messages, newest first. */
class AttachmentMapper(private val types: Set<String>) {
    fun mapMessages(messages: List<Message>, user: User?): List<BranelorAttachment> =
        messages.sortedByDescending { it.createdAt?.time ?: 0L }.flatMap { message ->
            message.attachments.filter { it.type in types }.map { attachment ->
                BranelorAttachment(attachment, message.id, message.user.name, message.createdAt?.time ?: 0L, message = message)
            }
        }.mapIndexed { position, attachment -> attachment.copy(position = position) }
}
