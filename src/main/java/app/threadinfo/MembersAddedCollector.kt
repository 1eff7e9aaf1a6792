package app.threadinfo

import kotlinx.coroutines.sync.withLock
import viewmodel.BaseViewModel

// Runs the handler for the event while holding the view model's mutex.
class MembersAddedCollector(
    private val host: ChannelInfoViewModel,
    private val collectorFn: ThreadInfoCollectorFn,
) {
    suspend fun collect(value: Any?) {
        host.mutex.withLock {
            // The cast throws ClassCastException for any other event type. Kind 1 also routes the
            // reference to the host's emit.
            collectorFn(value as ThreadInfoEvent.OnConsumeMembersAdded, ReceiverDispatchFunction(1, host, BaseViewModel::class.java, "emit", "emit(Ljava/lang/Object;)V", 0, 1))
        }
    }
}
