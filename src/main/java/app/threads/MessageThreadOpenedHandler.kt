package app.threads

import app.messages.ui2.GlobalMessageActionsViewModel
import app.messages.ui2.OnMessageThreadOpened
import app.messages.ui2.actions
import kotlin.coroutines.Continuation

/** The message thread view model's [OnMessageThreadOpened] handler: the thread opened (its cid and member count) is tracked (its collector's state update is not needed). */
class MessageThreadOpenedHandler(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, (Any?) -> Unit) -> Unit {
    override suspend fun invoke(event: Any?, update: (Any?) -> Unit) {
        viewModel.actions.post(event as OnMessageThreadOpened)
    }
}
