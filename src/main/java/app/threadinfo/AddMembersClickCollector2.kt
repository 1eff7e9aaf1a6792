package app.threadinfo

import app.chat.actions.ActionDispatcher
import kotlinx.coroutines.sync.withLock
import viewmodel.BaseViewModel

// Runs the handler for the event while holding the view model's mutex.
class AddMembersClickCollector2(
    private val host: ChannelInfoViewModel,
    private val collectorFn: ThreadInfoCollectorFn,
) {
    suspend fun collect(value: Any?) {
        host.mutex.withLock {
            // The cast throws ClassCastException for any other event type. The handler is given a
            // reference bound to the host's emit.
            collectorFn(value as ThreadInfoEvent.OnConsumeAddMembersClick, ActionDispatcher(1, host, BaseViewModel::class.java, "emit", "emit(Ljava/lang/Object;)V", 0, 29))
        }
    }
}
