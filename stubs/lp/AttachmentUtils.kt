// Stand-in for the chat SDK's attachment helper under a made-up name: isImage is whether the attachment's type is
// an image's ("image").
package lp

import io.getstream.chat.android.models.Attachment

object AttachmentUtils {
    @JvmStatic
    fun isImage(attachment: Attachment): Boolean = attachment.type == "image"
}
