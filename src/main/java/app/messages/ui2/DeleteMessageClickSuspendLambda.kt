package app.messages.ui2

import app.assignment.presenter.ViewModelCoroutine

class DeleteMessageClickSuspendLambda(
    private val viewModel: GlobalMessageActionsViewModel,
    private val sourceFlow: ViewModelCoroutine
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        // Delete clicks are handled one at a time under the view model's mutex
        viewModel.mutex.lock()
        try {
            // Any other event type throws ClassCastException here; the finally block still
            // releases the mutex.
            val clickEvent = event as OnClickDeleteMessage
            (sourceFlow)(clickEvent, viewModel::emit)
        } finally {
            viewModel.mutex.unlock()
        }
    }
}
