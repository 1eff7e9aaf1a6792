package chatdata

import app.chat.ChatRemote
import app.chat.model.MessageEntity
import app.chat.model.MessagePage
import app.result.Success
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jo.B0_2
import results.ChatIdHolder
import results.ResultSuccess

/**
 * The legacy chat module's calls to the backend's chat API ([remote], the chat REST facade), with the chat client's
 * messages; [refreshTrigger] signals once at the start and again after each report or flag removal made here.
 */
class ChatRepository(val remote: ChatRemote, private val chatClient: () -> B0_2) {
    val refreshTrigger = MutableStateFlow(0)

    /**
     * Reports the message to the moderators: the reporter (the connected user) as sender, the reason as target, the
     * comment as content, and the message's author as the user reported, at this time (UTC).
     */
    suspend fun reportMessage(messageId: String, content: String, reasonType: String): Any {
        val client = chatClient()
        val author = (client.getMessage(messageId).execute() as? Success)?.data as Message?
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        return remote.reportMessage(client.getCurrentUser()?.id ?: "", reasonType, content, messageId, author?.user?.id ?: "", now)
            .also { refreshTrigger.value++ }
    }

    /** Removes a message's flag: the report that flagged it ([messageFlagId]) is withdrawn. */
    suspend fun removeFlag(messageFlagId: Int): Any = remote.deleteMessage(messageFlagId).also { refreshTrigger.value++ }

    /** The details of [message] (by its id): the reads of its thread's members, its author aside, that reach it. */
    fun getMessageDetails(message: Message): Flow<List<ChannelUserRead>> = flow {
        val found = (chatClient().getMessage(message.id).execute() as? Success)?.data as Message?
        val sentAt = found?.createdAt
        val channel = if (found == null) null else
            (chatClient().queryChannel(found.cid.substringBefore(":"), found.cid.substringAfter(":"), 0).execute() as? Success)?.data as Channel?
        emit(channel?.read.orEmpty().filter { it.user.id != found?.user?.id && sentAt != null && !it.lastRead.before(sentAt) })
    }

    /** Sends the message [messageId] whose sending failed again into its thread, with its id; true once it is sent. */
    fun resendMessage(messageId: String): Boolean {
        val message = (chatClient().getMessage(messageId).execute() as? Success)?.data as Message? ?: return false
        return chatClient().sendMessage(message.cid.substringBefore(":"), message.cid.substringAfter(":"), message, true).execute() is Success
    }

    /** Sends [text] into the thread [threadId] ("type:id") as the connected user's message. */
    fun sendMessage(threadId: String, text: String) {
        chatClient().sendMessage(threadId.substringBefore(":"), threadId.substringAfter(":"), Message(text = text)).execute()
    }

    /** Deletes the message [messageId] for good (one whose sending failed was never in the thread for the others). */
    fun deleteMessage(messageId: String): Boolean = chatClient().deleteMessage(messageId, true).execute() is Success

    /** The messages of the thread [threadId] ("type:id") on the chat client, oldest first; none where it is not found. */
    fun messages(threadId: String): List<Message> =
        ((chatClient().queryChannel(threadId.substringBefore(":"), threadId.substringAfter(":"), Int.MAX_VALUE).execute() as? Success)?.data as Channel?)
            ?.messages ?: emptyList()

    /**
     * A page of the thread [channelId]'s ("type:id") messages, newest first, from the one after the message [cursor]
     * (from the newest where there is none); the next cursor is the page's last message while older ones remain.
     */
    fun getMessages(channelId: String?, cursor: String?): ChatIdHolder<MessagePage> {
        val newestFirst = messages(channelId.orEmpty()).asReversed()
        val start = if (cursor == null) 0 else newestFirst.indexOfFirst { it.id == cursor } + 1
        val page = newestFirst.drop(start).take(MESSAGES_PAGE_SIZE)
        val hasMore = start + page.size < newestFirst.size
        return ResultSuccess(
            MessagePage(page.map { MessageEntity(it.id, it.createdAt, it.attachments) }, null, if (hasMore) page.last().id else "", hasMore)
        )
    }

    private companion object {
        const val MESSAGES_PAGE_SIZE = 30
    }
}
