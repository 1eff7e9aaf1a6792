/*
 * Runs source on each copied-message event while holding the owner's mutex and passes it
 * owner::emit, so calls sharing that lock run one at a time.
 */
package app.messages.ui2

import kotlinx.coroutines.sync.withLock

class MessageCopiedCollector(
    val owner: GlobalMessageActionsViewModel,
    val source: suspend (MessageListEvents.OnMessageCopied, (Any?) -> Unit) -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        owner.mutex.withLock { source(value as MessageListEvents.OnMessageCopied, owner::emit) }
    }
}
