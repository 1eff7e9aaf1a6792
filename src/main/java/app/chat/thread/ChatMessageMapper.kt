package app.chat.thread

import com.branelor.attachments.ui.models.AttachmentUI
import io.getstream.chat.android.models.Attachment
import java.util.Date

/** Maps a channel message's attachment to the attachment the screens show, with the time of its message. */
class ChatMessageMapper {
    fun mapAttachment(attachment: Attachment, createdAt: Date?): Pair<AttachmentUI, Date?> {
        val url = attachment.assetUrl ?: attachment.imageUrl ?: attachment.ogUrl ?: ""
        return AttachmentUI(url, attachment.name ?: attachment.title ?: url, url, attachment.mimeType ?: attachment.type ?: "") to createdAt
    }
}
