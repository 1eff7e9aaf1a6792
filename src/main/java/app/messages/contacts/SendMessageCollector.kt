/*
 * Casts each event to OnConsumeSendMessage and runs the handler with emit while holding the view
 * model's mutex.
 */
package app.messages.contacts

import kotlinx.coroutines.sync.withLock

internal class SendMessageCollector(
    private val viewModel: ChatViewModel2,
    private val eventHandler: ScreenBlockLambda
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            eventHandler(event as OnConsumeSendMessage, viewModel::emit)
        }
    }
}
