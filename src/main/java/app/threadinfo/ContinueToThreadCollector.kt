package app.threadinfo

import kotlinx.coroutines.sync.withLock

/**
 * Handles an [ThreadInfoEvent.OnContinueToThread] event while holding the view model's mutex.
 **/
internal fun ThreadInfoViewModel.onContinueToThreadCollector(
  handler: suspend (ThreadInfoEvent.OnContinueToThread, (ThreadInfoEffect) -> Unit) -> Unit,
): suspend (Any?) -> Unit = { event ->
  mutex.withLock {
    // Any other event type throws ClassCastException; withLock releases the mutex on throw.
    handler(event as ThreadInfoEvent.OnContinueToThread, this::emit)
  }
}
