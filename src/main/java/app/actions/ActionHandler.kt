/*
 * Handles a thread click: it copies the view model's current state with openThreadCid set to the
 * clicked thread's cid, then emits that copy.
 */
package app.actions

import app.messages.contacts.ChatViewModel2
import app.messages.contacts.ThreadClick
import app.messages.contacts.emit
import kotlin.coroutines.Continuation

/** A thread tapped (kind 1): the screen opens it. */
class ActionHandler(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?, private val kind: Int) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) = viewModel.emit(viewModel.state.value.copy(openThreadCid = (event as ThreadClick).cid))
}
