/*
 * Casts the event to OnConsumeNavigateToCreateThread and runs the transformer with viewModel::emit
 * as its sink, holding viewModel.flowJob's lock until the transformer returns or throws.
 */
package app.flow

class CreateThreadCollector(
    private val viewModel: UserMetadataViewModel,
    private val transformSource: StateTransformer,
) {
    suspend fun collect(event: Any?) {
        viewModel.flowJob.lock()
        try {
            transformSource(event as UserMetadataEvent.OnConsumeNavigateToCreateThread, viewModel::emit)
        } finally {
            viewModel.flowJob.unlock()
        }
    }
}
