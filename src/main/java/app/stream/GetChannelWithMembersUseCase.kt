package app.stream

import app.chat.channels.ChatRepository
import app.result.LoadResult
import app.result.Success
import app.results.Outcome
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField

/** The connected user's channel whose members are exactly the given users and the connected user; null when there is none. */
class GetChannelWithMembersUseCase(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(userIds: List<String>): LoadResult {
        val client = chatRepository.chatClientProvider.get()
        val wanted = (userIds + listOfNotNull(client.getCurrentUser()?.id)).toSet()
        val pageSize = 30
        var offset = 0
        while (true) {
            val result = client.queryChannels(Filters.`in`("members", userIds), QuerySortByField.descByName("last_updated"), offset, pageSize).execute()
            if (result !is Success) return result
            @Suppress("UNCHECKED_CAST")
            val page = result.data as List<Channel>
            val match = page.firstOrNull { channel -> channel.members.map { it.user.id }.toSet() == wanted }
            if (match != null || page.size < pageSize) return Success(match)
            offset += page.size
        }
    }

    /** The same channel as the profile asks for it: no data when there is none. */
    suspend fun getChannelWithMembers(userIds: List<String>): Outcome<Channel> = Outcome((invoke(userIds) as? Success)?.data as? Channel)
}
