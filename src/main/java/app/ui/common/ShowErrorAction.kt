/*
 * For a non-null error, waits its durationMillis, then passes its id to the callback held at that
 * time; a null error does nothing.
 */
package app.ui.common

import kotlinx.coroutines.delay

class ShowErrorAction(
    private val error: ErrorData?,
    private val callbackState: e0.c0_2<(String) -> Unit>
) {
    suspend fun run() {
        val currentError = error ?: return
        delay(currentError.durationMillis)
        callbackState.value.invoke(currentError.id)
    }
}
