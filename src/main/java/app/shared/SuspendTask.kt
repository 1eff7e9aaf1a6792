/*
 * Whatever the event, the view-all tap emits the current state copied with showAllRecipients set
 * to true.
 */
package app.shared

import app.messages.contacts.ChatViewModel2
import app.messages.contacts.emit
import kotlin.coroutines.Continuation

/** "View all" (kind 3): every recipient is shown. */
class SuspendTask(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?, private val kind: Int) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) = viewModel.emit(viewModel.state.value.copy(showAllRecipients = true))
}
