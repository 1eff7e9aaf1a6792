package app.threadinfo

import kotlinx.coroutines.sync.withLock

/**
 * Handles an [ThreadInfoEvent.OnConsumeChannelNameEdited] event while holding the view model's mutex.
 **/
internal fun ThreadInfoViewModel.onConsumeChannelNameEditedCollector(
  handler: suspend (ThreadInfoEvent.OnConsumeChannelNameEdited, (ThreadInfoEffect) -> Unit) -> Unit,
): suspend (Any?) -> Unit = { event ->
  mutex.withLock {
    // Any other event type throws ClassCastException here; withLock still releases the mutex.
    handler(event as ThreadInfoEvent.OnConsumeChannelNameEdited, this::emit)
  }
}
