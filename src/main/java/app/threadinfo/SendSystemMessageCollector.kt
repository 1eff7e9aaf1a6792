package app.threadinfo

import kotlinx.coroutines.sync.withLock

/**
 * Handles a [ThreadInfoEvent.SendSystemMessage] event while holding the view model's mutex.
 **/
internal fun ThreadInfoViewModel.sendSystemMessageCollector(
  handler: suspend (ThreadInfoEvent.SendSystemMessage, (ThreadInfoEffect) -> Unit) -> Unit,
): suspend (Any?) -> Unit = { event ->
  mutex.withLock {
    // Any other event type throws ClassCastException; withLock releases the mutex on throw.
    handler(event as ThreadInfoEvent.SendSystemMessage, this::emit)
  }
}
