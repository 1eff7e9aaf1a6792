/*
 * Waits delayMillis, then calls whatever lambda actionState holds at that moment; if the coroutine
 * is cancelled during the delay, the call never happens.
 */
package app.ui.common

import kotlinx.coroutines.delay

class DelayedInvokeAction(
    private val delayMillis: Long,
    private val actionState: e0.c0_2<() -> Unit>
) {
    suspend fun run() {
        delay(delayMillis)
        actionState.value.invoke()
    }
}
