package app.messages.ui

import kotlinx.coroutines.sync.withLock

/**
 * Handles [MediaEvent.OnConsumeNavigateToGallery] events by invoking the provided
 * [onConsumeMessageCount] handler with the event and the view model's `emit`. The view model's
 * mutex is used to ensure that all events are processed sequentially.
 */
class ConsumeNavigateToGalleryCollector(
    private val viewModel: GlobalMessagesViewModel,
    private val onConsumeMessageCount: GalleryNavigationHandler,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // The lock is held across the whole handler call, including its emits, so events from
        // every collector sharing this mutex never interleave.
        viewModel.mutex.withLock {
            onConsumeMessageCount(
                value as MediaEvent.OnConsumeNavigateToGallery,
                viewModel::emit,
            )
        }
    }
}
