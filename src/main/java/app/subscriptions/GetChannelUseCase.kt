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

    /**
     * The messaging channel of [id] with a page of its messages: [perPage] of them (30 where not given), the [page]th
     * page (from 1) back from its latest message, or from the message [lastId] where given.
     */
    suspend fun getChannel(id: Long, lastId: Long?, page: Int?, perPage: Int?): LoadResult {
        val size = perPage ?: 30
        val result = chatRepository.chatClientProvider.get().queryChannel("messaging", id.toString(), Int.MAX_VALUE).execute()
        val channel = (result as? Success)?.data as? Channel ?: return result
        val before = lastId?.let { last -> channel.messages.indexOfFirst { it.id == last.toString() }.takeIf { it >= 0 } } ?: channel.messages.size
        val end = (before - ((page ?: 1) - 1) * size).coerceAtLeast(0)
        return Success(channel.copy(messages = channel.messages.subList((end - size).coerceAtLeast(0), end)))
    }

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
