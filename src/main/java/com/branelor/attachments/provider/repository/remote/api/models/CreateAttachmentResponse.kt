package com.branelor.attachments.provider.repository.remote.api.models

/** The created attachment record: its id, the upload and public addresses, name, type and flag state. */
data class CreateAttachmentResponse(
    val id: String?,
    val presignedUrl: String?,
    val publicUrl: String?,
    val fileName: String?,
    val mimeType: String?,
    val isFlagged: Boolean = false,
)
