package app.assignment.presenter

import android.net.Uri
import io.getstream.chat.android.models.Attachment

/** The uri that an attachment is downloaded from (Stream's download attachment uri generator). */
fun interface PreviewCallback {
    fun generateUri(attachment: Attachment): Uri
}
