package app.stream

import app.chat.channels.ChatRepository
import app.result.Failure
import app.result.LoadResult
import app.result.Success

/** The connected chat user as the chat service knows them. */
class SendMessageUseCase(private val chatRepository: ChatRepository) {
    suspend fun getStreamUser(): LoadResult =
        chatRepository.chatClientProvider.get().getCurrentUser()?.let { Success(it) } ?: Failure()
}
