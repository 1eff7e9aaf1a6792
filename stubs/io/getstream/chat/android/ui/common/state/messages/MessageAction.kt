// Replacement for the message actions of Stream's chat UI (io.getstream.chat.android.ui.common.state.messages), not
// served here: what the user picked in a message's menu, with the message it applies to.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction

sealed class MessageAction {
    abstract val message: Message
}

data class Copy(override val message: Message) : MessageAction()

data class Delete(override val message: Message) : MessageAction()

data class Pin(override val message: Message) : MessageAction()

data class Resend(override val message: Message) : MessageAction()

data class React(val reaction: Reaction, override val message: Message) : MessageAction()

data class CustomAction(override val message: Message, val extraProperties: Map<String, Any> = emptyMap()) : MessageAction()
