/*
 * Casts each event to GoBack and hands it, with emit, to the handler under the view model's mutex.
 */
package app.messages.contacts

import kotlinx.coroutines.sync.withLock

internal class GoBackCollector(
    private val viewModel: ChatViewModel2, private val eventHandler: ChatStateLoader
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            eventHandler(event as GoBack, viewModel::emit)
        }
    }
}
