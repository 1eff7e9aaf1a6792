package app.threadinfo

import app.ui.state.ClickedState
import app.ui.state.HiddenState
import app.ui.state.VisibleState
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import kotlin.coroutines.Continuation

/**
 * The thread-info screen's event handlers; [kind] selects the event handled. Each one changes the screen's state,
 * or the channel through the view model's use cases and then shows the channel that the call gives back.
 */
class ChannelInfoEventHandler(
    private val kind: Int,
    continuation: Continuation<Unit>?,
    private val viewModel: ChannelInfoViewModel,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val state = ChannelInfoViewModel.stateOf(viewModel)
        val cid = state.channel.cid
        when (kind) {
            0 -> viewModel.dispatchOnMain { copy(userInfoClick = VisibleState(UserMetadataNavArgs(cid = cid, userId = (event as MemberClicked).member.user.id))) }
            1 -> {
                val member = state.memberToRemove
                val result = viewModel.getRemoveMemberFromChannelUseCase.removeMember(cid, member.user.id)
                showChannelOf(viewModel, result)
                viewModel.dispatchOnMain { copy(memberRemoved = VisibleState(member)) }
            }
            // Leaving asks for confirmation on the screen; the state holds nothing until it is confirmed.
            2, 4 -> Unit
            3 -> {
                val me = state.currentUser ?: return
                viewModel.getRemoveMemberFromChannelUseCase.removeMember(cid, me.id)
                viewModel.dispatchOnMain { copy(goBack = ClickedState) }
            }
            5 -> viewModel.dispatchOnMain { copy(pinnedMessageClick = ClickedState) }
            6 -> viewModel.dispatchOnMain { copy(fileClick = ClickedState) }
            // The schedule sheet and errors are shown by the screen itself; the state keeps no flag for them.
            7, 8 -> Unit
            9 -> viewModel.dispatchOnMain { copy(goBack = ClickedState) }
            10 -> viewModel.dispatchOnMain { copy(channelNameEdited = HiddenState) }
            11 -> viewModel.dispatchOnMain { copy(groupName = (event as ChannelNameChanged).name) }
            12 -> viewModel.dispatchOnMain { copy(groupName = channel.name) }
            13 -> {
                val result = viewModel.updateChannelNameUseCase.updateChannelName(cid, state.groupName)
                showChannelOf(viewModel, result)
                viewModel.dispatchOnMain { copy(channelNameEdited = VisibleState(state.groupName)) }
            }
            14 -> viewModel.dispatchOnMain { copy(addMembersClick = VisibleState(UserMetadataNavArgs(cid = cid))) }
            15 -> {
                val userIds = (event as MembersSelected).userIds
                val result = viewModel.addMembersToChannelUseCase.addMembers(cid, userIds)
                showChannelOf(viewModel, result)
                viewModel.dispatchOnMain { copy(addMembersClick = HiddenState, membersAdded = VisibleState(userIds)) }
            }
        }
    }
}
