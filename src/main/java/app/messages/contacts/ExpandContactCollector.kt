/*
 * Handles ExpandContact events one at a time under the view model's mutex, forwarding whatever the
 * handler produces to viewModel.emit.
 */
package app.messages.contacts

import app.assignment.presenter.MessageActionsSuspendLambda
import kotlinx.coroutines.sync.withLock

internal class ExpandContactCollector(
    private val viewModel: ChatViewModel2,
    private val flow: MessageActionsSuspendLambda
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // The mutex is not reentrant, so the handler must not lock it again.
        viewModel.mutex.withLock {
            flow.invoke(value as ExpandContact) { viewModel.emit(it) }
        }
    }
}
