package com.branelor.attachments.provider.domain.models

/** An attachment: its id, where to upload it and where it is shown, its name, type, alternative text and flag state. */
data class Attachment(
    val id: String,
    val presignedUrl: String,
    val publicUrl: String,
    val fileName: String,
    val mimeType: String,
    val altText: String? = null,
    val isFlagged: Boolean = false,
)
