// Stand-in for Stream Compose's ChannelListViewModelFactory under its minified name: it makes the channel list view
// model (mq.t_2) of a filter and a sort on the ChatClient's instance.
package mq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter

class u_2(private val filter: FilterObject, private val sort: QuerySorter<Channel>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == t_2::class.java) { "ChannelListViewModelFactory can only create instances of ChannelListViewModel" }
        @Suppress("UNCHECKED_CAST")
        return t_2(ChatClient.instance(), filter, sort) as T
    }
}
