package app.messages.ui

import app.assignment.presenter.MessageActionsSuspendLambda
import kotlinx.coroutines.sync.withLock

/**
 * Handles [MediaEvent.OnFileItemClick] events and delegates them to the provided
 * [MessageActionsSuspendLambda]. It ensures that all events are
 * processed sequentially using the view model's mutex.
 */
class FileItemClickCollector(
    private val viewModel: GlobalMessagesViewModel,
    private val onFileSelected: MessageActionsSuspendLambda,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // The mutex is not reentrant, so a handler that locks viewModel.mutex again from here
        // would suspend forever.
        viewModel.mutex.withLock {
            onFileSelected(value as MediaEvent.OnFileItemClick, viewModel::emit)
        }
    }
}
