/*
 * Handles SelectedMessageEvent.OnDismissConsumed events. Each event is passed to onEvent together
 * with an emit callback bound to the view model. The whole call runs under the view model's mutex,
 * so it is serialized with other code that holds that lock.
 */
package app.messages.thread

import app.ui.base.BaseViewModel
import kotlinx.coroutines.sync.withLock

/**
 * Passes an [SelectedMessageEvent.OnDismissConsumed] event to [onEvent] while holding the view model's mutex.
 */
class DismissConsumedCollector(
    val viewModel: SelectedMessageViewModel,
    val onEvent: suspend (Any, (Any?) -> Any?) -> Any?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            // Any other event type throws ClassCastException while the lock is held, and withLock
            // releases the lock on the way out.
            val dismissConsumed = event as SelectedMessageEvent.OnDismissConsumed
            // Id 1 makes invoke call BaseViewModel.emit on viewModel, which matches the metadata
            // given here.
            val emit = BoundFunctionReference(
                1,
                viewModel,
                BaseViewModel::class.java,
                "emit",
                "emit(Ljava/lang/Object;)V",
                0,
                1,
            )
            onEvent(dismissConsumed, emit)
        }
    }
}
