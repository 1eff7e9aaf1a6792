/*
 * Refreshes one ReactionUsersState from the view model. It loads subscriptions, reads the current
 * state and user id, and fetches the event's channel and three feature flags. It then emits a copy
 * of the current state with those five fields replaced. Emit runs once, after every lookup, so a
 * step that throws emits nothing.
 */
package app.messages.ui2

import io.getstream.chat.android.models.Channel
import results.ActionTarget

class ReactionEventSuspendLambda(
    private val viewModel: GlobalMessageActionsViewModel
) : suspend (DeleteMessageInfo, (ReactionUsersState) -> Unit) -> Unit {

    override suspend fun invoke(
        event: DeleteMessageInfo,
        emit: (ReactionUsersState) -> Unit
    ) {
        // Runs before the state snapshot below is read.
        viewModel.connectChatUserUseCase.loadSubscriptions()

        val currentState = viewModel.state.value
        val currentUserState = viewModel.currentUserStateProvider.getCurrentUserState()
        val currentUserId = currentUserState.getUserId()

        val rawChannel = viewModel.getChannelUseCase(event.cid)
        // A null result stays null through this cast, while any other non-Channel value makes it
        // throw.
        val channel = ActionTarget.unwrap(rawChannel) as Channel?

        val isManualFlaggedEnabled =
            viewModel.isManualFlaggedMessagesEnabledUseCase() as Boolean
        val isUserMetaDataEnabled =
            viewModel.isUserMetaDataEnabledUseCase() as Boolean
        val isOfficeHoursEnabled =
            viewModel.isOfficeHoursEnabledUseCase() as Boolean

        emit(
            currentState.copy(
                isManualFlaggedEnabled = isManualFlaggedEnabled,
                isUserMetaDataEnabled = isUserMetaDataEnabled,
                isOfficeHoursEnabled = isOfficeHoursEnabled,
                channel = channel,
                currentUserId = currentUserId
            )
        )
    }
}
