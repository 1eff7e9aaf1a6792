package com.branelor.attachments.ui.models

import app.attachments.AttachmentKind

/**
 * One attachment as the screens show it. The mime type "LINK" marks a link (its url is also its name); the kind follows
 * from the mime type.
 */
data class AttachmentUI(
    val id: String,
    val fileName: String,
    val url: String,
    val mimeType: String,
    val thumbnail: String = "",
    val isFlagged: Boolean = false,
) {
    val attachmentType: AttachmentKind
        get() = when {
            mimeType == "LINK" -> AttachmentKind.LINK
            mimeType.startsWith("image/") -> AttachmentKind.IMAGE
            mimeType.startsWith("audio/") -> AttachmentKind.AUDIO
            else -> AttachmentKind.FILE
        }
}
