/*
 * Runs the transformer on an OnConsumeInfoClick event while holding viewModel.flowJob's lock, with
 * viewModel::emit as its output; the finally block releases the lock even when the cast throws.
 */
package app.flow

class ConsumeInfoClickCollector(
    private val viewModel: UserMetadataViewModel,
    private val transformSource: StateTransformer,
) {
    suspend fun collect(event: Any?) {
        viewModel.flowJob.lock()
        try {
            transformSource(event as UserMetadataEvent.OnConsumeInfoClick, viewModel::emit)
        } finally {
            viewModel.flowJob.unlock()
        }
    }
}
