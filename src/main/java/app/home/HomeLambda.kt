package app.home

import app.threadinfo.ChannelInfoViewModel
import app.ui.state.ClickedState
import kotlin.coroutines.Continuation

/** Home lambdas; [kind] selects the one run. 18: the thread's media clicked. 19: all the thread's members clicked. */
class HomeLambda(private val receiver: Any?, continuation: Continuation<Unit>?, private val kind: Int) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val viewModel = receiver as ChannelInfoViewModel
        when (kind) {
            18 -> viewModel.dispatchOnMain { copy(mediaClick = ClickedState) }
            19 -> viewModel.dispatchOnMain { copy(contactItemClick = ClickedState) }
        }
    }
}
