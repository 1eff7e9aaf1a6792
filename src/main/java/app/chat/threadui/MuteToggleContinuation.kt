package app.chat.threadui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Flips the muteThread flag. */
public suspend fun ThreadViewModel.toggleMuteThread() {
    // Reads the current value, then emits its negation as the new flag.
    this.muteThread.emit(!this.muteThread.value)
}

/** The mute toggle as the click listener launches it. */
class MuteToggleContinuation(private val viewModel: ThreadViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleMuteThread()
}
