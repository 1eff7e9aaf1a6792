package app.stream

import app.chat.channels.ChatRepository
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import io.getstream.chat.android.models.Message

/** The connected chat user as the chat service knows them. */
class SendMessageUseCase(private val chatRepository: ChatRepository) {
    suspend fun getStreamUser(): LoadResult =
        chatRepository.chatClientProvider.get().getCurrentUser()?.let { Success(it) } ?: Failure()

    /** Sends [message] into the channel (cid "type:id"). */
    suspend operator fun invoke(cid: String, message: Message): LoadResult =
        chatRepository.chatClientProvider.get().sendMessage(cid.substringBefore(":"), cid.substringAfter(":"), message).execute()
}
