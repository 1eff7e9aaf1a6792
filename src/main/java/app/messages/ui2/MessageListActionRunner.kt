package app.messages.ui2

import app.chat.messages.MessageListViewModel

/**
 * Runs one of the message list view model's actions, chosen by [actionId].
 */
public class MessageListActionRunner(
    private val viewModel: MessageListViewModel,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // Every actionId other than 0, 1 or 2, negatives included, takes the last branch instead
        // of failing.
        when (actionId) {
            0 -> viewModel.b.n()
            1 -> viewModel.loadOlderMessages()
            2 -> viewModel.clearNewMessageState()
            else -> viewModel.b.f.r.e()
        }
    }
}
