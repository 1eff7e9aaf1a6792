/*
 * Bundles the mapper and use case from which MediaPagerFactory builds the file-attachment paging
 * source.
 */
package app.messages.ui

import app.mappers.AttachmentMapper

import app.stream.SendMessageUseCase

class FileAttachmentsParams(
    val mapper: AttachmentMapper,
    val getFileAttachmentsUseCase: SendMessageUseCase
)
