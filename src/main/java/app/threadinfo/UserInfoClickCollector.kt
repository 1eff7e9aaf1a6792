package app.threadinfo

import kotlinx.coroutines.sync.Mutex

// Runs an event handler while holding the ViewModel's state lock.
class UserInfoClickCollector(
    val owner: ChannelInfoViewModel,
    val handler: suspend (ThreadInfoEvent.OnUserInfoClick, (SchoolsUiState) -> Unit) -> Unit,
) {
    /**
     * Casts each collected value to OnUserInfoClick and passes it, together with the view model's
     * emit, to the handler.
     */
    suspend fun collect(value: Any?) {
        val mutex: Mutex = owner.stateMutex
        mutex.lock()
        try {
            // A value of any other type throws ClassCastException; the finally block still unlocks
            // the mutex.
            val event = value as ThreadInfoEvent.OnUserInfoClick
            handler.invoke(event, owner::emit)
        } finally {
            mutex.unlock(null)
        }
    }
}
