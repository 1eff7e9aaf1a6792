package sender

import com.branelor.attachments.ui.models.AttachmentUI

/**
 * What an attachments list hands its rows' taps to: the sender box and the legacy thread info page. A row opened goes
 * to [onAttachmentClick]; its Download to [onDownloadClick], which the sender box (its rows offer none) leaves as it is.
 */
interface SenderBoxView {
    fun onAttachmentClick(attachment: AttachmentUI)

    fun onDownloadClick(attachment: AttachmentUI) {}
}
