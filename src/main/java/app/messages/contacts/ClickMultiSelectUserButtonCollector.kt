/*
 * Runs the state updater for each ClickMultiSelectUserButton under the view model's shared mutex,
 * so it never overlaps another collector's work.
 */
package app.messages.contacts

import kotlinx.coroutines.sync.withLock

internal class ClickMultiSelectUserButtonCollector(
    private val viewModel: ChatViewModel2,
    private val flow: ChatStateUpdater
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            flow.invoke(value as ClickMultiSelectUserButton) { viewModel.emit(it) }
        }
    }
}
