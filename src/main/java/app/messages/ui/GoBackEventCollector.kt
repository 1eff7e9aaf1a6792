package app.messages.ui

import kotlinx.coroutines.sync.withLock

// Runs the go-back consume handler for one event while holding the view model's mutex.
public class GoBackEventCollector(
    private val viewModel: GlobalMessagesViewModel,
    private val handler: suspend (MediaEvent.OnConsumeGoBack, (Any) -> Unit) -> Unit
) : suspend (Any?) -> Unit {
    public override suspend fun invoke(value: Any?): Unit {
        viewModel.mutex.withLock {
            // The cast throws for any other event type; only OnConsumeGoBack events reach this
            // collector through the upstream filter.
            handler(value as MediaEvent.OnConsumeGoBack, viewModel::emit)
        }
    }
}
