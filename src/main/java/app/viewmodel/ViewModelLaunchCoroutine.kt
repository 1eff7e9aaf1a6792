/*
 * Registers an observer wrapping the state holder on the main thread and keeps it registered until
 * the calling coroutine is cancelled. It then removes the observer; the function never returns
 * normally.
 */
package app.viewmodel

import app.state.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

suspend fun ViewModelLaunchCoroutine(
    owner: ViewModelOwner,
    scope: StateHolder,
): Nothing {
    val handle = ScopeHandle(scope)
    // The immediate main dispatcher runs without redispatching when the caller is already on the
    // main thread.
    val context = Dispatchers.Main.immediate

    try {
        withContext(context) {
            owner.addObserver(handle)
        }
        // This suspends until cancelled, so only cancellation reaches the finally block.
        awaitCancellation()
    } finally {
        // Runs even when cancelled, so the observer is always removed
        withContext(context + NonCancellable) {
            owner.removeObserver(handle)
        }
    }
}
