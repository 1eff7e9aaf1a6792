/*
 * Sends a message to a channel only after the connection check succeeds. A failed check is
 * reported through onResult, and otherwise onResult is handed to the enqueued call's callback.
 */
package app.chat.channels

import app.result.isFailure
import io.getstream.chat.android.models.Message
import ou.q_2

class SendMessageAction(
    private val chatRepository: ChatRepository,
    private val onResult: (Any) -> Unit,
    private val channelId: String,
    private val message: Message,
) {
    suspend fun run() {
        if (chatRepository.connectionEnsurer.ensureConnected().isFailure()) {
            // The early return keeps the client from being fetched or called while the check has
            // failed.
            onResult(Ur.e_2(Ur.a_2("Connection failed")))
            return
        }
        val client = chatRepository.chatClientProvider.get()

        // channelId has the form "type:id"
        val type = q_2.j0(channelId, ":")
        val id = q_2.h0(channelId, ":", channelId)

        client.D(type, id, message, false).enqueue(ErrorEvent(onResult))
    }
}
