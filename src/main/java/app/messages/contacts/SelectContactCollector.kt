/*
 * Runs source on each SelectContact event with owner's emit while holding owner.mutex, so runs
 * under that mutex never overlap. Any other event type throws ClassCastException.
 */
package app.messages.contacts

import app.assignment.presenter.ViewModelCoroutine
import kotlinx.coroutines.sync.withLock

class SelectContactCollector(
    private val owner: ChatViewModel2,
    private val source: ViewModelCoroutine,
) {
    suspend operator fun invoke(event: Any?) {
        owner.mutex.withLock {
            source(event as SearchContactsEvent.SelectContact, owner::emit)
        }
    }
}
