/*
 * Runs the handler for each collected media-screen-viewed event while holding the view model's
 * mutex, so the handler's emits stay serialized with other holders of that lock.
 */
package app.messages.ui

import app.assignment.presenter.MessageActionsSuspendLambda

internal class MediaScreenViewedCollector(private val viewModel: GlobalMessagesViewModel, private val handler: MessageActionsSuspendLambda) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val mutex = this.viewModel.mutex
        mutex.lock()
        try {
            // A value of another type throws ClassCastException, and the finally block still
            // releases the mutex.
            val event = value as MediaEvent.OnMediaScreenViewed
            this.handler.invoke(event, this.viewModel::emit)
        } finally {
            mutex.unlock(null)
        }
    }
}
