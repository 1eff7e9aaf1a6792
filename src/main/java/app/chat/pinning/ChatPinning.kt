package app.chat.pinning

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message

/** The pins of the thread's messages. */
object ChatPinning {
    /** Whether [message] is the connected user's own. */
    fun isOwnMessage(message: Message): Boolean = message.user.id == ChatClient.instance().getCurrentUser()?.id
}
