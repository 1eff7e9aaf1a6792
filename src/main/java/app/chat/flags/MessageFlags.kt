package app.chat.flags

import io.getstream.chat.android.models.Message

/** Flags of a message that the channel's rules read. */
object MessageFlags {
    /** A deleted message is left out of the channel's pins. */
    fun isExcluded(message: Message): Boolean = message.deletedAt != null
}
