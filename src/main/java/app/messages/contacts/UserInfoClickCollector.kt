/*
 * Casts a raw value to a user-info click event and passes it, with the view model's emit, to the
 * search state updater while holding the view model's mutex.
 */
package app.messages.contacts

import app.viewmodel.state.ViewStateUpdater
import kotlinx.coroutines.sync.withLock

/**
 * Collector for user info click events.
 */
internal class UserInfoClickCollector(
    private val viewModel: ChatViewModel2,
    private val ownerViewModel: ViewStateUpdater<SearchContactsEvent.SearchEvent, Search>,
) {
    suspend fun collect(value: Any?) {
        viewModel.mutex.withLock {
            ownerViewModel.invoke(value as SearchContactsEvent.OnUserInfoClick, viewModel::emit)
        }
    }
}
