package app.messages.ui

import app.viewmodel.state.ViewStateUpdater
import kotlinx.coroutines.sync.withLock

/**
 * Handles [MediaEvent.OnNavigateToDisplayFile] events and delegates them to the provided
 * [ViewStateUpdater] handler. Ensures sequential execution using the view model's mutex.
 */
class DisplayFileNavigationCollector(
    private val viewModel: GlobalMessagesViewModel,
    private val onFileNavigationClosed: ViewStateUpdater,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            // Only OnNavigateToDisplayFile values may reach this collector, because anything else,
            // including null, fails the cast.
            onFileNavigationClosed(value as MediaEvent.OnNavigateToDisplayFile, viewModel::emit)
        }
    }
}
