/*
 * Casts each collected value to a pinned-message-click event and passes it, with the view model's
 * emit, to the collector function.
 */
package app.threadinfo

import app.threadinfo.ThreadInfoEvent
import kotlinx.coroutines.sync.withLock

class PinnedMessageClickCollector(
    private val viewModel: ChannelInfoViewModel,
    private val collectFlow: ThreadInfoCollectorFn,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            // A value of another type throws ClassCastException inside the lock, before the
            // collector runs.
            collectFlow(value as ThreadInfoEvent.OnConsumePinnedMessageClick, viewModel::emit)
        }
    }
}
