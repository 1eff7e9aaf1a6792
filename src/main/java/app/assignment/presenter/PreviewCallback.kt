package app.assignment.presenter

import android.net.Uri
import io.getstream.chat.android.models.Attachment

/** The uri that an attachment is downloaded from (Stream's download attachment uri generator, generateDownloadUri as the first commit's DownloadUriGenerator calls it). */
fun interface PreviewCallback {
    fun generateDownloadUri(attachment: Attachment): Uri
}
