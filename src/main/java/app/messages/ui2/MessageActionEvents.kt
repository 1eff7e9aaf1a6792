package app.messages.ui2

import app.assignment.presenter.PreviewCallback
import app.chat.attachments.OptionCallback
import app.messages.info.CopyInfo
import app.messages.info.FileInfo
import app.messages.info.ImageInfo
import app.messages.info.PinInfo
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

/** The message menu's option that is shown (its confirmation or toast). */
enum class MessageOptionType { Copy, Pin }

/** The custom actions of the message menu, known by their extra properties. */
enum class CustomMessageAction(val extraProperties: Map<String, Any>) {
    Download(mapOf("action" to "download")),
    Report(mapOf("action" to "report")),
    RemoveReport(mapOf("action" to "remove_report")),
}

data class CopyMessageAction(val copyInfo: CopyInfo) : MessageMenuEvent

data class ModifiedMessagePinEvent(val pinInfo: PinInfo) : MessageMenuEvent

/** The message to delete, in its channel of [localUserInChannl] members. */
data class DeleteMessageInfo(val cid: String, val localUserInChannl: Int, val message: Message)

/** An image, video or voice recording of a message opened. */
data class AttachmentRemoveRequest(val imageInfo: ImageInfo) : MessageMenuEvent

/** A file of a message opened. */
data class AttachmentUploadRequest(val fileInfo: FileInfo) : MessageMenuEvent

/** The download of [attachment]: [handler] sees its DownloadManager request, [photoListener] gives its uri. */
data class AttachmentOpenRequest(val attachment: Attachment, val handler: OptionCallback, val photoListener: PreviewCallback) : MessageMenuEvent {
    val downloadAttachmentUriGenerator: PreviewCallback get() = photoListener
    val downloadRequestInterceptor: OptionCallback get() = handler
}
