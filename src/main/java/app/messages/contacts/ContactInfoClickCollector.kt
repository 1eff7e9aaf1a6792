/*
 * Casts each value to OnContactInfoClick and passes it to the click handler while the view model's
 * mutex is held.
 */
package app.messages.contacts

import app.handlers.ContactInfoClickHandler
import kotlinx.coroutines.sync.withLock

internal class ContactInfoClickCollector(
    private val viewModel: ChatViewModel2,
    private val flow: ContactInfoClickHandler
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.mutex.withLock {
            // A value of any other type throws ClassCastException, and withLock still releases the
            // mutex.
            flow.invoke(value as OnContactInfoClick) { viewModel.emit(it) }
        }
    }
}
