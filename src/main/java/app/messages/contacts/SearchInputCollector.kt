/*
 * Hands each search event to SearchKeywordHandler while holding the view model's mutex, so one
 * event is fully handled before the next and never interleaves with other holders of that lock.
 */
package app.messages.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock

class SearchInputCollector(
    private val viewModel: ChatViewModel2,
    private val handler: SearchKeywordHandler
) {

    suspend fun collect(searchFlow: Flow<SearchContactsEvent?>) {
        searchFlow.collect { event ->
            viewModel.mutex.withLock {
                handler.handle(event as InputSearch, viewModel::emit)
            }
        }
    }
}
