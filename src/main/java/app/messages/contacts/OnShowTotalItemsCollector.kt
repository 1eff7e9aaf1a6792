/*
 * Passes each OnShowTotalItems value to the view-state updater under the view model's mutex,
 * forwarding any updates to viewModel.emit.
 */
package app.messages.contacts

import app.viewmodel.state.ViewStateUpdater
import kotlinx.coroutines.sync.withLock

internal class OnShowTotalItemsCollector(
    private val viewModel: ChatViewModel2,
    private val flow: ViewStateUpdater
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            flow.invoke(value as OnShowTotalItems) { viewModel.emit(it) }
        }
    }
}
