/*
 * Handles an OnConsumeNavigateToHiddenAndArchivedThread event by running the transformer with
 * viewModel::emit while viewModel.flowJob stays locked, then releases the lock in finally.
 */
package app.flow

class HiddenAndArchivedThreadCollector(
    private val viewModel: UserMetadataViewModel,
    private val transformSource: StateTransformer,
) {
    suspend fun collect(event: Any?) {
        viewModel.flowJob.lock()
        try {
            transformSource(event as UserMetadataEvent.OnConsumeNavigateToHiddenAndArchivedThread, viewModel::emit)
        } finally {
            viewModel.flowJob.unlock()
        }
    }
}
