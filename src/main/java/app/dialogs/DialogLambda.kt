package app.dialogs

import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.RemoveMemberClicked
import kotlin.coroutines.Continuation

/** Dialog lambdas; [kind] selects the one run. 5: asks to remove a member of the thread (the member to remove). */
class DialogLambda(private val receiver: Any?, continuation: Continuation<Unit>?, private val kind: Int) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val viewModel = receiver as ChannelInfoViewModel
        when (kind) {
            5 -> viewModel.dispatchOnMain { copy(memberToRemove = (event as RemoveMemberClicked).member) }
        }
    }
}
