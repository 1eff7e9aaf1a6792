/*
 * Handles SelectedMessageEvent.OnDismiss events. Each event is passed to onEvent with an emit
 * callback bound to the view model. The whole call runs under the view model's mutex, so it is
 * serialized with other code that holds that lock.
 */
package app.messages.thread

import app.ui.base.BaseViewModel
import kotlinx.coroutines.sync.withLock

/**
 * Passes an [SelectedMessageEvent.OnDismiss] event to [onEvent] while holding the view model's mutex.
 */
class DismissEventCollector(
    val viewModel: SelectedMessageViewModel,
    val onEvent: suspend (Any, (Any?) -> Any?) -> Any?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            // Any other event type throws ClassCastException inside the lock, and withLock still
            // releases it.
            val dismiss = event as SelectedMessageEvent.OnDismiss
            // Id 0 routes invoke to BaseViewModel.emit on viewModel, the same target as id 1.
            val emit = BoundFunctionReference(
                1,
                viewModel,
                BaseViewModel::class.java,
                "emit",
                "emit(Ljava/lang/Object;)V",
                0,
                0,
            )
            onEvent(dismiss, emit)
        }
    }
}
