package app.threadinfo

import app.result.LoadResult
import app.result.Success
import io.getstream.chat.android.models.Channel
import kotlin.coroutines.Continuation

public class ChannelUpdateCollector(
    private val viewModel: ChannelInfoViewModel,
    private val continuation: Continuation<Unit>?
) : suspend (Any?) -> Unit {
    // Shows each channel that the channel lookup gives; any other value throws on this cast.
    override suspend fun invoke(value: Any?) {
        showChannel(viewModel, value as Channel)
    }

}

/** Puts [channel] into the screen's state: the channel, its name, and its members with the current user first. */
internal fun showChannel(viewModel: ChannelInfoViewModel, channel: Channel) {
    viewModel.dispatchOnMain {
        copy(
            channel = channel,
            groupName = channel.name,
            membersList = ChannelInfoViewModel.sortMembersCurrentUserFirst(viewModel, channel.members),
        )
    }
}

/** Shows [result]'s channel when it is one; a failed call leaves the state as it was. */
internal fun showChannelOf(viewModel: ChannelInfoViewModel, result: LoadResult) {
    if (result is Success) showChannel(viewModel, result.data as Channel)
}
