package com.branelor.attachments.provider.repository.remote.api.models

/** The request that creates an attachment record: the file's name and type and its alternative text. */
data class CreateAttachmentRequestDTO(val fileName: String, val mimeType: String, val altText: String?)
