package attachmentactions

import com.branelor.attachments.ui.models.AttachmentUI

/** What a list of attachments hands a row's taps to: the attachment opened, or downloaded. */
interface AttachmentActionListener {
    fun onAttachmentClicked(attachment: AttachmentUI)

    fun onDownloadClicked(attachment: AttachmentUI)
}
