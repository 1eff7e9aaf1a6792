package app.members

import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.UserProfileClicked
import app.ui.state.HiddenState
import app.ui.state.VisibleState
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import kotlin.coroutines.Continuation

/** Member lambdas; [kind] selects the one run. 16: adding members dismissed. 17: office hours clicked (the screen opens them; no state). 18: a user's profile clicked. */
class MemberLambda(private val receiver: Any?, continuation: Continuation<Unit>?, private val kind: Int) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val viewModel = receiver as ChannelInfoViewModel
        when (kind) {
            16 -> viewModel.dispatchOnMain { copy(addMembersClick = HiddenState) }
            17 -> Unit
            18 -> viewModel.dispatchOnMain { copy(userInfoClick = VisibleState(UserMetadataNavArgs(cid = channel.cid, userId = (event as UserProfileClicked).user.id))) }
        }
    }
}
