package app.messages.contacts

import kotlinx.coroutines.sync.withLock

/**
 * Casts each event to OnSelectAll and runs the handler with emit while the view model's mutex is
 * held.
 */
internal class SelectAllCollector(
    private val viewModel: ChatViewModel2, private val eventHandler: ContactsListBuilder
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            eventHandler(event as OnSelectAll, viewModel::emit)
        }
    }
}
