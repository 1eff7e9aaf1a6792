/*
 * Runs source on each resend event while holding the owner's mutex and passes it owner::emit, so
 * calls sharing that lock run one at a time.
 */
package app.messages.ui2

import kotlinx.coroutines.sync.withLock

class MessageResendCollector(
    val owner: GlobalMessageActionsViewModel,
    val source: suspend (MessageListEvents.OnMessageResend, (Any?) -> Unit) -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        owner.mutex.withLock { source(value as MessageListEvents.OnMessageResend, owner::emit) }
    }
}
