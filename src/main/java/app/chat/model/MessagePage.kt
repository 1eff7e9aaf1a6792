package app.chat.model

import io.getstream.chat.android.models.Attachment
import java.util.Date

/**
 * One page of a channel's messages, newest first: the cursors of the pages before and after it (the next one empty at
 * the end) and whether more follow.
 */
class MessagePage(
    val messages: List<MessageEntity>,
    val previousCursor: String?,
    val nextCursor: String,
    val hasMore: Boolean?,
)

/** A message of the page: its attachments and when it was sent. */
class MessageEntity(val id: String, val createdAt: Date?, val messageAttachments: List<Attachment>)
