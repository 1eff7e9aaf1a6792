package app.identity

import app.threadinfo.ChannelInfoViewModel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import kotlin.coroutines.Continuation

/** Identity lambdas; [kind] selects the one run. 1: the removal of a member dismissed (no member to remove). */
class IdentityLambda(private val receiver: Any?, continuation: Continuation<Unit>?, private val kind: Int) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val viewModel = receiver as ChannelInfoViewModel
        when (kind) {
            1 -> viewModel.dispatchOnMain { copy(memberToRemove = Member(user = User())) }
        }
    }
}
