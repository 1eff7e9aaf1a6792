/*
 * Casts each event to RemoveContactForGroup and passes it with the view model's emit to the
 * handler, holding the mutex so runs never overlap.
 */
package app.messages.contacts

import app.navigation.deeplink.DeepLinkNavigator
import kotlinx.coroutines.sync.withLock

internal class RemoveContactForGroupCollector(
    private val viewModel: ChatViewModel2,
    private val eventHandler: DeepLinkNavigator
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            eventHandler(event as RemoveContactForGroup, viewModel::emit)
        }
    }
}
