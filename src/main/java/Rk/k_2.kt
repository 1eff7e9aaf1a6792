package Rk

import com.branelor.attachments.ui.models.AttachmentUI
import hf.PostAttachment

/** The attachments' UI-model mapper (a minified class of the app's own). */
class k_2 {
    companion object {
        /** A post's file as the screens show it. */
        @JvmStatic
        fun l(attachment: PostAttachment): AttachmentUI =
            AttachmentUI(attachment.id, attachment.fileName, attachment.url, attachment.mimeType)

        /** The name the classwork page's source calls it by. */
        @JvmStatic
        fun toUi(attachment: PostAttachment): AttachmentUI = l(attachment)
    }
}
