package app.chat.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

/** The channel's messages against its hide cutoff and its users. */
object IntOption {
    /** Whether [message] was made after [cutoff]. */
    fun isAfter(message: Message, cutoff: Date): Boolean = message.createdAt?.after(cutoff) ?: false

    /** [messages] with each sender as [users] holds them now (a sender missing from it stays as it is). */
    fun withUsers(messages: List<Message>, users: Map<String, User>): List<Message> =
        messages.map { message -> users[message.user.id]?.let { message.copy(user = it) } ?: message }
}
