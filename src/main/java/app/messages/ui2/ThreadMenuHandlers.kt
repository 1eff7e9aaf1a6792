package app.messages.ui2

import app.errors.ErrorMessageDataSource
import app.shared.MessagesRepository
import kotlin.coroutines.Continuation

// The message thread view model's handlers that no file held (or whose first-commit classes, other screens' merged
// handlers, have no case for this view model), written from its registrations: each changes the view model's state
// or does the event's work on the chat client. ThreadStateUpdater and ThreadEventCoroutine take the event and the
// state update, as the first commit's collectors call them.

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

/** Kind 0, [OnMessageReaction], and 1, [OnMessageResend]: tracked, as the other message actions are. */
class ReactionHandler(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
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
        viewModel.errorMessages.errorMessage.value = null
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

/** Kind 14, [ReadStatusEvent]: the thread marked read; 15, [OnClickDeleteMessageOption]: the delete dialog shown. */
class ThreadStateUpdater(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, (Any?) -> Unit) -> Unit {
    override suspend fun invoke(event: Any?, emit: (Any?) -> Unit) {
        if (kind == 14) {
            val cid = (event as ReadStatusEvent).cid
            viewModel.getChatUserUseCase.markRead(cid)
        } else {
            emit(viewModel.state.value.copy(deleteDialog = Visible((event as OnClickDeleteMessageOption).deleteMessageInfo)))
        }
    }
}

/**
 * Kind 23, [SetErrorMessageEvent]: the thread's error message set in its data source (the view model follows it);
 * 24, [OnClickDeleteMessage]: the message deleted and the dialog closed.
 */
class ThreadEventCoroutine(
    private val viewModel: GlobalMessageActionsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, (Any?) -> Unit) -> Unit {
    constructor(setErrorMessageUseCase: Any, viewModel: GlobalMessageActionsViewModel, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, continuation, kind)

    override suspend fun invoke(event: Any?, emit: (Any?) -> Unit) {
        if (kind == 23) {
            viewModel.errorMessages.errorMessage.value = (event as SetErrorMessageEvent).message
            return
        }
        val info = (event as OnClickDeleteMessage).deleteMessageInfo
        viewModel.deleteMessageUseCase.deleteMessage(info.message.id)
        emit(viewModel.state.value.copy(deleteDialog = ClosedDialogState))
    }
}

/** [ThreadEventCollector] in the form the view model builds it, with the (unused) continuation. */
fun ThreadEventCollector(owner: GlobalMessageActionsViewModel, continuation: Continuation<*>?, kind: Int) = ThreadEventCollector(owner, kind)

/** The error message's source of the view model's use cases (the app's messages repository). */
private val GlobalMessageActionsViewModel.errorMessages
    get() = (getChatUserUseCase.repository.source as MessagesRepository).dataSource as ErrorMessageDataSource
