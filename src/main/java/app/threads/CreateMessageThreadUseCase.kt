package app.threads

import app.chat.channels.ChatRepository
import app.result.Success
import app.results.Outcome
import com.branelor.global.messages.provider.domain.models.ChatUser
import io.getstream.chat.android.models.Channel
import java.util.UUID

/** Creates a messaging thread of the connected user with [ChatUser]s, named [name] (and [image]). */
class CreateMessageThreadUseCase(private val chatRepository: ChatRepository) {
    class CreatedThread(val thread: Channel)

    suspend operator fun invoke(name: String, image: String, users: List<ChatUser>): Outcome<CreatedThread> {
        val client = chatRepository.chatClientProvider.get()
        val extra = buildMap<String, Any> {
            if (name.isNotEmpty()) put("name", name)
            if (image.isNotEmpty()) put("image", image)
        }
        val result = client.createChannel("messaging", UUID.randomUUID().toString(), users.map { it.id }, extra).execute()
        return Outcome(((result as? Success)?.data as? Channel)?.let(::CreatedThread))
    }
}
