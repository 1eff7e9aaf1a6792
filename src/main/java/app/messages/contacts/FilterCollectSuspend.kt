package app.messages.contacts

import app.assignment.presenter.ViewModelCoroutine
import kotlinx.coroutines.sync.withLock

class FilterCollectSuspend(
    private val viewModel: ChatViewModel2,
    private val action: ViewModelCoroutine,
) {
    /**
     * Holds the view model's flow lock for the whole action, so concurrent events run one at a
     * time.
     */
    suspend operator fun invoke(event: Any?) {
        // The event is cast only once the lock is held, so a bad event still releases it.
        viewModel.mutex.withLock {
            action(event as SearchContactsEvent.SelectQuickContactsFilter, viewModel::emit)
        }
    }
}
