package sender

import com.branelor.attachments.ui.models.AttachmentUI

/** What the sender box hands an attachment tapped in its lists to (the messages thread page). */
interface SenderBoxListener {
    fun onAttachmentClick(attachment: AttachmentUI)
}
