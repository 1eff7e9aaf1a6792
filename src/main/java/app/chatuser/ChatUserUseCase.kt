package app.chatuser

import app.chat.channels.ChatRepository
import app.result.LoadResult
import com.branelor.global.messages.provider.domain.models.ChatUser
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.StateFlow

/** The chat user and their memberships: the connected user, and adding, removing and renaming on a channel (cid "type:id"). */
class ChatUserUseCase(
    private val chatRepository: ChatRepository,
    private val chatApi: app.messages.remote.ChatApi? = null,
    /** The messages' repository, whose source holds the message thread's error message. */
    val repository: app.shared.MessagesRepository.Source = app.shared.MessagesRepository.Source(),
) {
    private val client get() = chatRepository.chatClientProvider.get()

    /** The thread's report [reportId] taken back ([app.messages.remote.ChatApi.withdrawReport]). */
    suspend fun execute(reportId: Int): app.results.Outcome<Unit> = try {
        val response = chatApi!!.withdrawReport(reportId)
        if (response.isSuccessful) app.results.Outcome(Unit) else app.results.Outcome(null, Exception(response.message()))
    } catch (e: Exception) {
        app.results.Outcome(null, e)
    }

    /** The message [messageId] deleted. */
    fun deleteMessage(messageId: String): LoadResult = client.deleteMessage(messageId).execute()

    /** The channel [cid] marked read by the connected user. */
    fun markRead(cid: String): LoadResult = client.markRead(cid.substringBefore(":"), cid.substringAfter(":")).execute()

    /** The connected user, each time it changes (null while none is connected). */
    fun observe(): StateFlow<User?> = client.clientState.user

    fun getCurrentUser(): User? = client.getCurrentUser()

    fun addMembers(cid: String, userIds: List<String>): LoadResult =
        client.addMembers(cid.substringBefore(":"), cid.substringAfter(":"), userIds).execute()

    fun removeMember(cid: String, userId: String): LoadResult =
        client.removeMembers(cid.substringBefore(":"), cid.substringAfter(":"), listOf(userId)).execute()

    fun updateChannelName(cid: String, name: String): LoadResult =
        client.updateChannel(cid.substringBefore(":"), cid.substringAfter(":"), mapOf("name" to name)).execute()

    /**
     * The connected user as the messages screens see them: staff (chat role "staff", with their access level and
     * students count from the user's data) or a member.
     */
    fun getChatUser(): ChatUser {
        val user = getCurrentUser() ?: User()
        return if (user.role == "staff") {
            ChatUser.Staff(
                user.id, user.name, user.image, user.language,
                (user.extraData["access_level"] as? Number)?.toInt() ?: 0,
                (user.extraData["students_count"] as? Number)?.toInt() ?: 0,
            )
        } else {
            ChatUser.Member(user.id, user.name, user.image, user.language)
        }
    }

    suspend operator fun invoke(): ChatUser = getChatUser()

    /** Renames the channel. */
    suspend operator fun invoke(cid: String, name: String): LoadResult = updateChannelName(cid, name)
}
