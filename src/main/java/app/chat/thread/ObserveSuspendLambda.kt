package app.chat.thread

import kotlinx.coroutines.CoroutineScope

// Emits ThreadUpdate on the view model's event flow.
class ObserveSuspendLambda(
    @JvmField val viewModel: ThreadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // emit suspends, so this must run inside a coroutine.
        viewModel.events.emit(ThreadUpdate)
    }
}
