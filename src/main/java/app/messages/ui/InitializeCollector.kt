/*
 * Passes each collected initialize event and the view model's emit to the handler, and holds the
 * view model's mutex while it runs.
 */
package app.messages.ui

internal class InitializeCollector(private val viewModel: GlobalMessagesViewModel, private val handler: MediaStateCollectorCoroutine) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val mutex = this.viewModel.mutex
        mutex.lock()
        try {
            // A cast failure still releases the mutex through finally.
            val event = value as MediaEvent.OnInitialize
            this.handler.invoke(event, this.viewModel::emit)
        } finally {
            mutex.unlock(null)
        }
    }
}
