// Stand-in for Stream Compose's ChannelListViewModel under its minified name: the current user's channels that pass
// its filter, in its sort, from the in-memory ChatClient, and with a search query the messages of those channels
// whose text holds it. `s` is its channels state (ChannelsState: loading, the channels, the query and the found
// messages); setFilters, setSearchQuery and refresh load it again.
package mq

import app.result.Success
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SearchMessagesResult
import io.getstream.chat.android.models.querysort.QuerySorter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModel

class t_2(
    private val chatClient: ChatClient,
    private var filter: FilterObject,
    private val sort: QuerySorter<Channel>,
    private val channelLimit: Int = 30,
) : ViewModel() {
    /** ChannelsState: [channels] that pass the filter; with a [searchQuery], the [messages] found in them. */
    class State(
        @JvmField val isLoading: Boolean = true,
        @JvmField val channels: List<Channel> = emptyList(),
        @JvmField val searchQuery: String = "",
        @JvmField val messages: List<Message> = emptyList(),
    )

    private val state = MutableStateFlow(State())

    @JvmField
    val s: StateFlow<State> = state

    init {
        refresh()
    }

    fun setFilters(filter: FilterObject) {
        this.filter = filter
        refresh()
    }

    fun setSearchQuery(query: String) {
        state.value = State(true, state.value.channels, query, state.value.messages)
        refresh()
    }

    fun refresh() {
        val query = state.value.searchQuery
        val channels = (chatClient.queryChannels(filter, sort, 0, channelLimit).execute() as? Success)?.data
        val messages = if (query.isBlank()) emptyList() else
            ((chatClient.searchMessages(filter, Filters.autocomplete("text", query), 0, channelLimit).execute() as? Success)
                ?.data as? SearchMessagesResult)?.messages.orEmpty()
        @Suppress("UNCHECKED_CAST")
        state.value = State(false, channels as? List<Channel> ?: emptyList(), query, messages)
    }
}
