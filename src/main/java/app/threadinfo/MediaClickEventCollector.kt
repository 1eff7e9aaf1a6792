/*
 * Handles media-click events under the same view model mutex, so their actions cannot interleave
 * with other handlers that take that lock.
 */
package app.threadinfo

import kotlinx.coroutines.sync.withLock

internal class MediaClickEventCollector(
    private val viewModel: ChannelInfoViewModel,
    private val collector: ThreadInfoEventCollector,
) {
    suspend operator fun invoke(event: ThreadInfoEvent) = viewModel.mutex.withLock {
        // Any other event type fails this cast with ClassCastException.
        collector(event as ThreadInfoEvent.MediaClick) { action -> viewModel.emit(action) }
    }
}
