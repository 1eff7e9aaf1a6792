/*
 * Casts each untyped value to ClickAddContactsButton and runs the handler on it while holding the
 * view model's mutex, forwarding its output to viewModel.emit.
 */
package app.messages.contacts

import app.assignment.presenter.ViewModelCoroutine
import kotlinx.coroutines.sync.withLock

internal class ClickAddContactsButtonCollector(
    private val viewModel: ChatViewModel2,
    private val flow: ViewModelCoroutine
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            flow.invoke(value as ClickAddContactsButton) { viewModel.emit(it) }
        }
    }
}
