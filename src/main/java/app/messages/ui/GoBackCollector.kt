/*
 * Forwards each collected go-back event, along with the view model's emit, to the handler while
 * holding the view model's mutex.
 */
package app.messages.ui

internal class GoBackCollector(private val viewModel: GlobalMessagesViewModel, private val handler: SelectorSuspendLambda) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val mutex = this.viewModel.mutex
        mutex.lock()
        try {
            // A wrong type throws here, but finally still unlocks.
            val event = value as MediaEvent.GoBack
            this.handler.invoke(event, this.viewModel::emit)
        } finally {
            mutex.unlock(null)
        }
    }
}
