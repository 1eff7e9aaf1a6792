package app.chat.thread

import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** An option of the failed message's sheet ([event]'s message): [kind] 0 deletes it, 1 sends it again. */
class FailedMessageAction(
    private val fragment: MessagesThreadFragment,
    private val event: ShowMessageFailedDialog,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.deleteMessage(event.message)
            else -> fragment.viewModel.resendMessage(event.message)
        }
    }
}

/** The page's task (after a message is sent again): once the list holds the thread's messages, it shows the newest. */
class FragmentTask(
    private val fragment: MessagesThreadFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = fragment.viewModel.itemsState.first { it.isNotEmpty() }
        fragment.binding.rvMessages.scrollToPosition(items.size - 1)
    }
}
