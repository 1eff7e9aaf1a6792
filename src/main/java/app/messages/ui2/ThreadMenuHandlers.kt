package app.messages.ui2

import app.chatuser.ChatUserUseCase
import app.errors.ErrorMessageDataSource
import app.shared.MessagesRepository
import kotlin.coroutines.Continuation

// The message thread view model's handlers that no file held (or whose first-commit classes, other screens' merged
// handlers, have no case for this view model), written from its registrations: each changes the view model's state
// or does the event's work on the chat client. Kinds 14 and 15 stand in app.viewmodel.state.ViewStateUpdater, 23 and
// 24 in app.assignment.presenter.ViewModelCoroutine, the classes that the first commit's view model names.

/** [ChannelJoinEvent]: the user connected to chat, then the thread's channel, the three flags and the current user's id. */
class ChannelJoinHandler(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val cid = (event as ChannelJoinEvent).cid
        viewModel.connectChatUserUseCase.connect()
        val channel = viewModel.getChannelUseCase(cid).data
        viewModel.emit(
            viewModel.state.value.copy(
                channel = channel,
                isManualFlaggedEnabled = viewModel.isManualFlaggedMessagesEnabledUseCase.isEnabled(),
                isUserMetaDataEnabled = viewModel.isUserMetaDataEnabledUseCase.isEnabled(),
                isOfficeHoursEnabled = viewModel.isOfficeHoursEnabledUseCase.isEnabled(),
                currentUserId = viewModel.getChatUserUseCase.getCurrentUser()?.id.orEmpty(),
            ),
        )
    }
}

/** [ReactionSelection]: the message menu open on its message. */
class ReactionSelectionHandler(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.emit(viewModel.state.value.copy(messageMenu = (event as ReactionSelection).message))
    }
}

/** Kind 0, [OnMessageReaction], and 1, [OnMessageResend]: tracked, as the other message actions are (the state update, which its collector hands in, is not needed). */
class ReactionHandler(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, (Any?) -> Unit) -> Unit {
    override suspend fun invoke(event: Any?, update: (Any?) -> Unit) {
        viewModel.actions.post(if (kind == 0) (event as OnMessageReaction).reactionsClickInfo else (event as OnMessageResend).resendInfo)
    }
}

/** The error message data source's message, once set, into the state; the source is cleared once it is taken. */
class ErrorMessageCollector(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        viewModel.emit(viewModel.state.value.copy(errorMessage = message))
        viewModel.getChatUserUseCase.errorMessages.errorMessage.value = null
    }
}

/** [ChannelReceivedEvent]: the channel into the state. */
class ChannelReceivedHandler(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.emit(viewModel.state.value.copy(channel = (event as ChannelReceivedEvent).channel))
    }
}

/** [ThreadEventCollector] in the form the view model builds it, with the (unused) continuation. */
fun ThreadEventCollector(owner: GlobalMessageActionsViewModel, continuation: Continuation<*>?, kind: Int) = ThreadEventCollector(owner, kind)

/** The thread's error message source behind a chat user use case (the app's messages repository). */
internal val ChatUserUseCase.errorMessages
    get() = (repository.source as MessagesRepository).dataSource as ErrorMessageDataSource
