/*
 * Draws the hidden and archived list in a LazyColumn from the channels state. When the search
 * query holds non-blank text, the found messages are listed; otherwise the channels are, each kind
 * with its own click callback. invoke reads both states and then builds the list inside
 * runComposable with the composer it was given.
 */
package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.messages.hiddenarchived.HiddenAndArchivedUiState
import app.messages.hiddenarchived.runComposable
import com.branelor.app.R
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/**
 * The hidden & archived channel list: with a search query the messages found (a click opens the message), else the
 * channels (a click opens the channel by its id); an empty text when nothing is there.
 */
class ChannelListLambda(
    @JvmField val channelListViewModel: mq.t_2?,
    @JvmField val modifier: r0.p_2?,
    @JvmField val onSearchResultClick: (Message) -> Unit,
    @JvmField val state: HiddenAndArchivedUiState,
    @JvmField val searchQuery: e0.c0_2<*>,
    @JvmField val channelsState: State<*>,
    @JvmField val onChannelNavigation: (String) -> Unit,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val channels = channelsState.value as mq.t_2.State
        val searching = (searchQuery.value as String).isNotBlank()
        runComposable(composer) {
            LazyColumn(modifier ?: Modifier) {
                // The empty text appears only once loading is over, and it tests the list being
                // shown: a search with no messages shows it even when channels exist.
                if (!channels.isLoading && (if (searching) channels.messages else channels.channels).isEmpty()) {
                    item { ListItem({ Text(stringResource(R.string.hidden_archived_empty)) }) }
                }
                if (searching) {
                    // Messages are keyed by id. Each subtitle names the loaded channel whose cid
                    // matches, and falls back to the bare cid when none is loaded.
                    items(channels.messages, key = { it.id }) { message ->
                        ListItem({ Text(message.text) }, Modifier.clickable { onSearchResultClick(message) }, supportingContent = {
                            Text(channels.channels.firstOrNull { it.cid == message.cid }?.let(::nameOf) ?: message.cid)
                        })
                    }
                } else {
                    // Channels are keyed by cid, yet the click passes only channel.id, without the
                    // type.
                    items(channels.channels, key = { it.cid }) { channel ->
                        ListItem({ Text(nameOf(channel)) }, Modifier.clickable { onChannelNavigation(channel.id) })
                    }
                }
            }
        }
        return Unit
    }

    /** The channel's name, else its members' names. */
    private fun nameOf(channel: Channel): String = channel.name.ifEmpty { channel.members.joinToString { it.user.name } }
}
