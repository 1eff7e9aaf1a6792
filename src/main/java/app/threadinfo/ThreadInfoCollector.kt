package app.threadinfo

import kotlinx.coroutines.sync.withLock

/**
 * Hands [event], cast to [ThreadInfoEvent.OnContinueToThreadConsumed], to [sourceFlow] together with
 * [emit], holding the view model's mutex meanwhile.
 */
internal suspend fun ChannelInfoViewModel.collectThreadInfo(
    event: Any?,
    sourceFlow: ThreadInfoCollectorFn,
) {
    // The lock is held until sourceFlow returns, and is released even if the cast throws.
    mutex.withLock {
        sourceFlow(event as ThreadInfoEvent.OnContinueToThreadConsumed, ::emit)
    }
}
