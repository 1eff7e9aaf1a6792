/*
 * Bundles the mapper and use case from which MediaPagerFactory builds the media-attachment paging
 * source.
 */
package app.messages.ui

import app.mappers.AttachmentMapper

import app.stream.SendMessageUseCase

class MediaAttachmentsParams(
    val mapper: AttachmentMapper,
    val getMediaAttachmentsUseCase: SendMessageUseCase
)
