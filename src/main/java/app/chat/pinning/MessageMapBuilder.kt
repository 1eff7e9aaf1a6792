/*
 * A Function1 bound to an UploadedAttachmentsState, whose kind chooses between a pin test and a
 * visible-message index. Kind 0 returns true only for a message that is pinned, not excluded by
 * MessageFlags, and whose pin has no expiry or expires no earlier than the state's clock value.
 * The other kinds drop messages that fall before hideMessagesBefore and key the rest by id.
 */
package app.chat.pinning

import app.chat.flags.MessageFlags
import app.chat.messages.IntOption
import io.getstream.chat.android.models.Message

class MessageMapBuilder(
    private val state: UploadedAttachmentsState,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = p1 as Message
                val clock = state.clock
                message.pinned &&
                        !MessageFlags.isExcluded(message) &&
                        (message.pinExpires == null || message.pinExpires!!.time >= (clock.invoke() as Number).toLong())
            }
            1 -> {
                val allowedMessages = state.hideMessagesBefore
                val messages = p1 as List<Message>
                val visibleMessages = messages.filter {
                    allowedMessages == null || IntOption.isAfter(it, allowedMessages)
                }
                // associateBy keeps the last message for a repeated id, so duplicates collapse
                // into one entry; an empty list gives an empty map.
                visibleMessages.associateBy { it.id }
            }
            else -> {
                val allowedMessages = state.hideMessagesBefore
                val messages = p1 as List<Message>
                val visibleMessages = messages.filter {
                    allowedMessages == null || IntOption.isAfter(it, allowedMessages)
                }
                visibleMessages.associateBy { it.id }
            }
        }
    }
}
