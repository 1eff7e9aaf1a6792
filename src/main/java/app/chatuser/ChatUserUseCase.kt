package app.chatuser

import app.chat.channels.ChatRepository
import app.result.LoadResult
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.StateFlow

/** The chat user and their memberships: the connected user, and adding, removing and renaming on a channel (cid "type:id"). */
class ChatUserUseCase(private val chatRepository: ChatRepository) {
    private val client get() = chatRepository.chatClientProvider.get()

    /** The connected user, each time it changes (null while none is connected). */
    fun observe(): StateFlow<User?> = client.clientState.user

    fun getCurrentUser(): User? = client.getCurrentUser()

    fun addMembers(cid: String, userIds: List<String>): LoadResult =
        client.addMembers(cid.substringBefore(":"), cid.substringAfter(":"), userIds).execute()

    fun removeMember(cid: String, userId: String): LoadResult =
        client.removeMembers(cid.substringBefore(":"), cid.substringAfter(":"), listOf(userId)).execute()

    fun updateChannelName(cid: String, name: String): LoadResult =
        client.updateChannel(cid.substringBefore(":"), cid.substringAfter(":"), mapOf("name" to name)).execute()
}
