/*
 * Loads the channel named by the saved "channel_id" argument, using an empty id when it is absent.
 * It passes the result to ActionTarget.onResult together with a channel-update lambda, which also
 * gets the current Stream user, and a reset-state lambda.
 */
package app.messages.ui

import app.common.result.ActionTarget

import io.getstream.chat.android.models.User

suspend fun mediaLoadCoroutine(viewModel: GlobalMessagesViewModel) {
    val user = ActionTarget.dataOrNull(viewModel.getStreamUserUseCase.execute()) as User?
    var channelId = viewModel.savedStateHandle.b("channel_id") as String?
    if (channelId == null) {
        channelId = ""
    }
    ActionTarget.onResult(
        viewModel.getChannelUseCase.getChannel(channelId),
        ChannelUpdateSuspendLambda(viewModel, user, null), ResetStateSuspendLambda(
            viewModel, null
        )
    )
}
