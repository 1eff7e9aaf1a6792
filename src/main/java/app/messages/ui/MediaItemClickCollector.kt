package app.messages.ui

import app.assignment.presenter.MessageActionsSuspendLambda
import kotlinx.coroutines.sync.withLock

/**
 * Handles [MediaEvent.OnMediaItemClick] events and delegates them to the provided
 * [MessageActionsSuspendLambda] handler. Ensures that all events are processed sequentially by
 * using the view model's mutex to guard access.
 */
class MediaItemClickCollector(
    private val viewModel: GlobalMessagesViewModel,
    private val onFilterChanged: MessageActionsSuspendLambda,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            // A null or differently typed value makes this cast throw, and withLock still releases
            // the mutex before the exception propagates.
            onFilterChanged(
                value as MediaEvent.OnMediaItemClick,
                viewModel::emit,
            )
        }
    }
}
