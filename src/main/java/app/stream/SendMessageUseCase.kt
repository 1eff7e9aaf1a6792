package app.stream

import app.chat.channels.ChatRepository
import app.chat.channels.SendMessageAction
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message

/** The connected chat user as the chat service knows them. */
class SendMessageUseCase(private val chatRepository: ChatRepository) {
    suspend fun getStreamUser(): LoadResult =
        chatRepository.chatClientProvider.get().getCurrentUser()?.let { Success(it) } ?: Failure()

    /** [getStreamUser] under the name that the media pages' load (mediaLoadCoroutine) calls. */
    suspend fun execute(): LoadResult = getStreamUser()

    /** Sends [message] into the channel (cid "type:id") by the chat's SendMessageAction (the connection seen to first); what came of it. */
    suspend operator fun invoke(cid: String, message: Message): LoadResult {
        var result: Any? = null
        SendMessageAction(chatRepository, { result = it }, cid, message).run()
        return result as LoadResult
    }

    /** A page of the messages of the channel [cid] that have attachments, from the offset [next] (the first page when null). */
    suspend fun searchAttachments(cid: String?, next: String?, limit: Int): LoadResult =
        chatRepository.chatClientProvider.get()
            .searchMessages(Filters.eq("cid", cid.orEmpty()), Filters.exists("attachments"), next?.toIntOrNull() ?: 0, limit).execute()
}
