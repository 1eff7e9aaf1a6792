package app.chat.thread

import app.result.Success
import com.branelor.chat.ui.models.MessageUI
import kotlin.coroutines.Continuation

/** What came of a flag's removal. */
sealed class FlagRemovalResult

/** The flag of [message] was removed. */
class FlagRemoved(val message: MessageUI) : FlagRemovalResult()

/** The flag's removal failed. */
object FlagNotRemoved : FlagRemovalResult()

/** The removal's result: the sheet may ask again, and the view model tells what came of it. */
class FlagRemovedBlock(continuation: Continuation<*>?, private val message: MessageUI, private val viewModel: MessagesThreadViewModel) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel._isRemovingFlag.value = false
        viewModel.flagRemovalResults.emit(if (result is Success) FlagRemoved(message) else FlagNotRemoved)
    }
}
