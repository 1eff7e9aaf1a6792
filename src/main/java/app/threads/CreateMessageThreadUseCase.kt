package app.threads

import app.chat.channels.ChatRepository
import app.result.LoadResult
import app.result.Failure
import app.result.Success
import app.messages.models.SendMessageSink
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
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

    /** A thread of the connected user with [members] (the profile's "message"), named [ownerId] if not empty. */
    suspend fun createThread(ownerId: String, savedState: String, members: List<models.ChatUser>): Outcome<CreatedThread> {
        val client = chatRepository.chatClientProvider.get()
        val extra = buildMap<String, Any> { if (ownerId.isNotEmpty()) put("name", ownerId) }
        val result = client.createChannel("messaging", UUID.randomUUID().toString(), members.map { it.id }, extra).execute()
        return Outcome(((result as? Success)?.data as? Channel)?.let(::CreatedThread))
    }

    /**
     * Sends the first message as direct messages: a new thread of the sender with each member, one thread each, and the
     * message (its text and files) into each. The first failure ends it and is handed back; else the last thread made.
     */
    suspend operator fun invoke(sink: SendMessageSink): LoadResult {
        val client = chatRepository.chatClientProvider.get()
        val attachments = sink.files.map { Attachment(name = it.fileName, imageUrl = it.thumbUrl, mimeType = it.mimeType, upload = it.uploadId) }
        var last: LoadResult? = null
        for (member in sink.memberIds.filter { it.isNotEmpty() && it != sink.userId }.distinct()) {
            val created = client.createChannel("messaging", UUID.randomUUID().toString(), listOf(member, sink.userId), emptyMap()).execute()
            val channel = (created as? Success)?.data as? Channel ?: return created
            val sent = client.sendMessage(channel.type, channel.id, Message(text = sink.text, attachments = attachments)).execute()
            if (sent !is Success) return sent
            last = created
        }
        return last ?: Failure()
    }
}
