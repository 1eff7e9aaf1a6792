/*
 * Casts each collected event to OnConsumeGoBack and runs the handler with the view model's emit
 * while holding its mutex.
 */
package app.messages.contacts

import kotlinx.coroutines.sync.withLock

internal class ConsumeGoBackCollector(
    private val viewModel: ChatViewModel2,
    private val eventHandler: ScreenBlockLambda
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            eventHandler(event as OnConsumeGoBack, viewModel::emit)
        }
    }
}
