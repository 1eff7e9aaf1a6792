/*
 * Casts each collected value to a members-removed event and passes it, with the view model's emit,
 * to the collector function.
 */
package app.threadinfo

import app.threadinfo.ThreadInfoEvent
import kotlinx.coroutines.sync.withLock

class MembersRemovedCollector(
    private val viewModel: ChannelInfoViewModel,
    private val collectFlow: ThreadInfoCollectorFn
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        // Holding the view model's mutex keeps this call from overlapping any other block that
        // holds the same lock.
        viewModel.mutex.withLock {
            collectFlow(value as ThreadInfoEvent.OnConsumeMembersRemoved, viewModel::emit)
        }
    }
}
