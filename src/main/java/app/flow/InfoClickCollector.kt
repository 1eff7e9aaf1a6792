/*
 * Passes an OnInfoClick event to a ChatActionSuspendLambda with viewModel::emit as the callback.
 */
package app.flow

import app.messages.state.ChatActionSuspendLambda

class InfoClickCollector(
    private val viewModel: UserMetadataViewModel,
    private val eventSource: ChatActionSuspendLambda,
) {
    // Event handling runs while holding the view model's lock.
    suspend fun collect(event: Any?) {
        viewModel.flowJob.lock()
        // The cast sits inside the try, so a null or differently typed event throws only after the
        // lock is taken, and finally still releases it.
        try {
            eventSource(event as UserMetadataEvent.OnInfoClick, viewModel::emit)
        } finally {
            viewModel.flowJob.unlock()
        }
    }
}
