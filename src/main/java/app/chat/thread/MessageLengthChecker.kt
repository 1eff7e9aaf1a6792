/*
 * Recomputes whether sending is allowed each time the input length changes, and emits the result
 * to `isSendEnabled`.
 */
package app.chat.thread

import kotlinx.coroutines.CoroutineScope

import app.settings.FlagUtils

class MessageLengthChecker(
    private val viewModel: MessagesThreadViewModel,
    private val length: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The bounds are inclusive. Example: a length of 4 gives false even while input is
        // enabled, and 5 or 5000 give true.
        val isInRange = length in 5..5000
        val isEnabled = FlagUtils.isTrue(viewModel.isInputEnabled.value)
        viewModel.isSendEnabled.emit(isEnabled && isInRange)
    }
}
