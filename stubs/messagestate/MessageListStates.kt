// Stand-ins for Stream Compose's message-list states under the made-up package `messagestate`: the list state
// (the messages shown, oldest first), the image-command actions on an ephemeral image message (send, shuffle,
// cancel) and the selected-message states, own or another user's, with the channel's capabilities.
package messagestate

import io.getstream.chat.android.models.Message

data class MessageListState(
    val messageItems: List<Message> = emptyList(),
    val isLoading: Boolean = true,
    val focusedMessageId: String? = null,
)

sealed class MessageMenuEvent {
    abstract val message: Message
}

data class SendImage(override val message: Message) : MessageMenuEvent()

data class ShuffleImage(override val message: Message) : MessageMenuEvent()

data class CancelImage(override val message: Message) : MessageMenuEvent()

sealed class SelectedMessageState {
    abstract val message: Message
    abstract val ownCapabilities: Set<String>
}

data class OwnMessageSelection(override val message: Message, override val ownCapabilities: Set<String>) : SelectedMessageState()

data class OtherMessageSelection(override val message: Message, override val ownCapabilities: Set<String>) : SelectedMessageState()
