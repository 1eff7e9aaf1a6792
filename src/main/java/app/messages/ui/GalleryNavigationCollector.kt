package app.messages.ui

import kotlinx.coroutines.sync.withLock

// Runs the gallery navigation handler for one event while holding the view model's mutex.
public class GalleryNavigationCollector(
    private val viewModel: GlobalMessagesViewModel,
    private val handler: suspend (MediaEvent.OnNavigateToGallery, (Any) -> Unit) -> Unit
) : suspend (Any?) -> Unit {
    public override suspend fun invoke(value: Any?): Unit {
        viewModel.mutex.withLock {
            // The cast throws for any other event type; the upstream filter passes only
            // OnNavigateToGallery events here.
            handler(value as MediaEvent.OnNavigateToGallery, viewModel::emit)
        }
    }
}
