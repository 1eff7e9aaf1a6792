/*
 * Casts each collected value to OnCloseThreadAlreadyExists and passes it, together with the view
 * model's emit, to the handler.
 */
package app.threadinfo

import kotlinx.coroutines.sync.Mutex

// Runs an event handler while holding the ViewModel's state lock.
class RemovedMemberCollector(
    val owner: ChannelInfoViewModel,
    val handler: suspend (ThreadInfoEvent.OnCloseThreadAlreadyExists, (SchoolsUiState) -> Unit) -> Unit,
) {
    suspend fun collect(value: Any?) {
        val mutex: Mutex = owner.stateMutex
        mutex.lock()
        try {
            // A value of any other type throws ClassCastException; the finally block still
            // releases the lock.
            val event = value as ThreadInfoEvent.OnCloseThreadAlreadyExists
            handler.invoke(event, owner::emit)
        } finally {
            mutex.unlock(null)
        }
    }
}
