package files

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.branelor.attachments.ui.models.AttachmentUI

/** Opens a post's attachment in the device's viewer for its type (a link in the browser). */
class AttachmentOpener(private val context: Context) {
    fun open(attachment: AttachmentUI) {
        val intent = if (attachment.mimeType == "LINK") {
            Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url))
        } else {
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(attachment.url), attachment.mimeType)
        }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
