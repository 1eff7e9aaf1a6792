/*
 * A Function2 over channel state that either extracts unexpired pinned messages from an id-keyed
 * map or refreshes a channel's creator from a user map. Kind 0 applies the same pin test as
 * MessageMapBuilder kind 0, reading the clock once per message, then hands the survivors and the
 * user map to IntOption.withUsers. The other kind replaces the creator with the matching user when
 * the map holds that id. When no channel data exists yet, it builds a new ChannelData from the
 * state's channel id and type.
 */
package app.chat.pinning

import app.chat.flags.MessageFlags
import app.chat.messages.IntOption
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

class PinnedMessagesMapper(
    private val channelState: UploadedAttachmentsState,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val messages = p1 as Map<String, Message>
                val userMap = p2 as Map<String, User>
                // Keeps pinned messages whose pin has not expired yet
                val pinnedMessages = messages.values
                    .filter { message ->
                        val clock = channelState.clock
                        message.pinned &&
                                !MessageFlags.isExcluded(message) &&
                                (message.pinExpires == null ||
                                        message.pinExpires!!.time >= (clock.invoke() as Number).toLong())
                    }
                IntOption.withUsers(pinnedMessages, userMap)
            }
            else -> {
                val existingChannelData = p1 as ChannelData?
                val userMap = p2 as Map<String, User>
                val updatedChannelData = existingChannelData
                    ?.let { current ->
                        if (userMap.containsKey(current.createdBy.id)) {
                            current.copy(createdBy = userMap[current.createdBy.id] ?: current.createdBy)
                        } else {
                            current
                        }
                    }
                    ?: ChannelData(channelState.channelId, channelState.channelType)
                // A null input never produces null: it becomes a new ChannelData carrying only the
                // channel id and type, and the user map is not applied to it.
                updatedChannelData
            }
        }
    }
}
