package app.threadinfo

import app.ui.state.VisibleState
import io.getstream.chat.android.models.Channel
import kotlin.coroutines.Continuation

/**
 * The result of looking up the thread whose members are the ones picked at [index]: when one exists, the screen is
 * offered to continue to it.
 */
class ChannelWithMembersLoaded(
    val index: Int,
    continuation: Continuation<Unit>?,
    private val viewModel: ChannelInfoViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
        val channel = data as Channel? ?: return
        viewModel.dispatchOnMain { copy(continueToThread = VisibleState(ContinueToThread(channel.cid, channel.id, channel.hidden == true || channel.frozen))) }
    }
}
