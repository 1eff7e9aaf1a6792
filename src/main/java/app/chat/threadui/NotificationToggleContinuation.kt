package app.chat.threadui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Flips the muteNotification flag. */
public suspend fun ThreadViewModel.toggleMuteNotification() {
    // Reads the current value, then emits its negation as the new flag.
    this.muteNotification.emit(!this.muteNotification.value)
}

/** The notification toggle as the click listener launches it. */
class NotificationToggleContinuation(private val viewModel: ThreadViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleMuteNotification()
}
