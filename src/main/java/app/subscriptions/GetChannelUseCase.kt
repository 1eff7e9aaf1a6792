package app.subscriptions

import app.chat.channels.ChatRepository
import app.chatuser.ChatUserUseCase
import app.result.LoadResult

/** One channel (cid "type:id") with its members and latest messages, for the connected user. */
class GetChannelUseCase(private val chatRepository: ChatRepository, val chatUserUseCase: ChatUserUseCase) {
    suspend fun getChannel(cid: String): LoadResult =
        chatRepository.chatClientProvider.get().queryChannel(cid.substringBefore(":"), cid.substringAfter(":"), 30).execute()
}
