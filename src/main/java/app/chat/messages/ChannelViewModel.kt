package app.chat.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.assignment.presenter.MessageListController
import app.components.GeneratedComponentHolder
import com.branelor.app.ApplicationComponent
import io.getstream.chat.android.models.Channel

/**
 * The channel's message list view model under the name that the thread info content gives it: [MessageListViewModel]
 * on the channel, whose [MessageListViewModel.channelState] the content shows.
 */
typealias ChannelViewModel = MessageListViewModel

/** The channel on display (an empty one until it is loaded). */
fun MessageListViewModel.currentChannel(): Channel = channel

/**
 * Makes the [ChannelViewModel] of the channel [channelId] (its cid) on the app's chat client, as the thread page makes
 * its message list; the other arguments (a message to focus, its parent, the default-arguments mask) are the thread
 * page's and go unused here.
 */
class ChannelViewModelFactory(
    private val context: Context,
    private val channelId: String?,
    messageId: String?,
    parentMessageId: String?,
    defaults: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app = (context.applicationContext as GeneratedComponentHolder).generatedComponent() as ApplicationComponent
        return MessageListViewModel(MessageListController(channelId ?: "", null, null, 30, app.chatClient)) as T
    }
}
