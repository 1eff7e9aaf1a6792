package app.messages.ui2

/**
 * Handles an [OnMessageThreadOpened] event while holding the view model's mutex,
 * emitting results through the view model.
 */
public class MessageThreadOpenedCollector(
    private val viewModel: GlobalMessageActionsViewModel,
    private val transform: suspend (OnMessageThreadOpened, (Any?) -> Unit) -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val mutex = viewModel.mutex
        mutex.lock()
        // finally releases the mutex even if transform throws or the coroutine is cancelled, so
        // later events can still lock it.
        try {
            transform(event as OnMessageThreadOpened, viewModel::emit)
        } finally {
            mutex.unlock()
        }
    }
}
