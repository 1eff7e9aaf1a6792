/*
 * Runs each incoming event under the view model's mutex, so only one runs at a time. The event is
 * cast to a modified-pin event, and a different type throws ClassCastException. It is then passed,
 * with the view model's emit, to the wrapped suspend lambda.
 */
package app.messages.ui2

import app.messages.ui2.ThreadMessageActionsLambda as MessageActionsSuspendLambda
import kotlinx.coroutines.sync.withLock

class MessagePinCollector(
    private val viewModel: GlobalMessageActionsViewModel,
    private val sourceFlow: MessageActionsSuspendLambda
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            sourceFlow.invoke(event as MessageListEvents.OnModifiedMessagePin, viewModel::emit)
        }
    }
}
