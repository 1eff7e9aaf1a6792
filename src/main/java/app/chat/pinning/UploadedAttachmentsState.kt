package app.chat.pinning

import java.util.Date

/**
 * What the pin and visibility rules read of one channel: its id and type, the clock that pins expire against, and
 * the cutoff before which its messages are hidden (none when null).
 */
class UploadedAttachmentsState(
    val channelId: String,
    val channelType: String,
    val clock: () -> Long,
    val hideMessagesBefore: Date?,
)
