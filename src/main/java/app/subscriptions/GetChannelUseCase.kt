package app.subscriptions

import app.chat.channels.ChatRepository
import app.chatuser.ChatUserUseCase
import app.result.LoadResult
import app.result.Success
import app.results.Outcome
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** One channel (cid "type:id") with its members and latest messages, for the connected user. */
class GetChannelUseCase(private val chatRepository: ChatRepository, val chatUserUseCase: ChatUserUseCase, private val cid: String = "") {
    suspend fun getChannel(cid: String): LoadResult =
        chatRepository.chatClientProvider.get().queryChannel(cid.substringBefore(":"), cid.substringAfter(":"), 30).execute()

    /** The channel, or no data when the chat service has none. */
    suspend operator fun invoke(cid: String): Outcome<Channel> = Outcome((getChannel(cid) as? Success)?.data as? Channel)

    /** The channel of [cid] that this use case was made for, each time the chat client's copy of it changes. */
    operator fun invoke(): Flow<Channel> = flow {
        while (true) {
            (getChannel(cid) as? Success)?.data?.let { emit(it as Channel) }
            delay(500)
        }
    }.distinctUntilChanged()
}
