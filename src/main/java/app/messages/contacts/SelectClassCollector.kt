/*
 * Passes each SelectClass value to the view-state updater under the view model's mutex, so it runs
 * one at a time with the other collectors.
 */
package app.messages.contacts

import app.viewmodel.state.ViewStateUpdater
import kotlinx.coroutines.sync.withLock

internal class SelectClassCollector(
    private val viewModel: ChatViewModel2,
    private val flow: ViewStateUpdater
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            flow.invoke(value as SelectClass) { viewModel.emit(it) }
        }
    }
}
