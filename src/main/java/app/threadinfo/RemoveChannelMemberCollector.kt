/*
 * Casts each collected value to a remove-channel-member event and runs the ChannelSuspendLambda on
 * it with the view model's emit.
 */
package app.threadinfo

import app.preferences.ChannelSuspendLambda
import com.branelor.global.messages.ui.threadinfo.ThreadInfoEvent
import kotlinx.coroutines.sync.withLock

class RemoveChannelMemberCollector(
    private val viewModel: ChannelInfoViewModel,
    private val collectFlow: ChannelSuspendLambda,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        // The lock is released once the lambda finishes or throws, since withLock unlocks in both
        // cases.
        viewModel.mutex.withLock {
            collectFlow(value as ThreadInfoEvent.RemoveChannelMember, viewModel::emit)
        }
    }
}
