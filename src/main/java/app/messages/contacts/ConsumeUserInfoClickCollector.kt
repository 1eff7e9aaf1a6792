/*
 * Casts a raw value to a consume-user-info click event and hands it to the reducer with the view
 * model's emit, while holding the shared view-model mutex.
 */
package app.messages.contacts

import kotlinx.coroutines.sync.withLock

/**
 * Collector for consuming user info click events.
 */
internal class ConsumeUserInfoClickCollector(
    private val viewModel: ChatViewModel2,
    private val ownerViewModel: ConsumeUserInfoClickReducer,
) {
    suspend fun collect(value: Any?) {
        viewModel.mutex.withLock {
            ownerViewModel.invoke(value as SearchContactsEvent.OnConsumeUserInfoClick, viewModel::emit)
        }
    }
}
