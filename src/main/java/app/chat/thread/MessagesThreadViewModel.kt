package app.chat.thread

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import Bu.L0_2
import Bu.t0_2
import app.messages.common.Event
import chatdata.ChatRepository
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import results.ChatIdHolder
import results.ResultSuccess
import state.LoadState

/**
 * The messages thread screen's view model (the legacy thread's [ChannelListener]): the thread's messages (its state's
 * items, which [itemsState] mirrors for the list), the message selected last (a tap opens its details), whether the composer takes input, and whether the
 * text typed so far may be sent; a message's flag removed through the [repository] (while one removal runs, none
 * other starts); back asked for as an event. The page's events ([threadEvents], which [MessageActionHandler] handles):
 * a failed message tapped offers to resend or delete it; once one is resent the list shows the newest, a deletion is told.
 * The thread ([thread]) and the pages that [navigate] asks for go to the page. A message sent from the sender box
 * ([SendMessage]) goes into the thread, whose messages are then loaded again (one the chat client refused shows as failed).
 */
class MessagesThreadViewModel(val repository: ChatRepository? = null) : ChannelListener() {
    val isInputEnabled = MutableStateFlow<Boolean?>(true)
    val isSendEnabled = MutableStateFlow(false)
    val _isRemovingFlag = L0_2(false)
    val isRemovingFlag = t0_2(_isRemovingFlag)
    /** What came of each flag's removal ([flagRemovedEvent], as the remove-flag sheet collects it: its collector keeps the flags removed). */
    val flagRemovalResults = MutableSharedFlow<FlagRemovalResult>(extraBufferCapacity = 1)
    val flagRemovedEvent: Flow<FlagRemovalResult> = flagRemovalResults
    val _itemsState = L0_2<List<MessageUI>>(emptyList())
    @JvmField val itemsState = t0_2(_itemsState)
    @JvmField val navigateBackEvent = L0_2<Event<Any>?>(null)
    /** The message selected, to open its details once. */
    val openDetailsEvent = L0_2<Event<MessageUI>?>(null)
    val threadEvents = MutableSharedFlow<MessagesThreadEvent>(extraBufferCapacity = 8)
    val thread = MutableStateFlow<ThreadUI?>(null)
    val directions = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
    /** Whether the user may manage the thread's messages; nothing in the build says who may, so none does. */
    val canManageMessages = false

    init {
        on<ListReceivedAction> { action, update ->
            val items = action.list.map { MessageUI((it as Message).id, text = it.text, sendFailed = it.syncStatus == SyncStatus.FAILED_PERMANENTLY) }
            update(currentState(this).copy(loadState = LoadState.LOADED, messageCount = items.size, items = items))
        }
        on<ResetListAction>(ThreadStateUpdater(this, null, 0))
        on<ResetStatusAction>(ThreadStateUpdater(this, null, 1))
        on<ActionCount> { action, update ->
            update(currentState(this).copy(selectedThreadId = action.threadId, selectedMessageId = action.messageId))
            state.value.items?.firstOrNull { it.id == action.messageId }?.let { openDetailsEvent.m(Event(it)) }
        }
        on<SendMessage> { action, _ ->
            val threadId = currentState(this).threadId
            if (repository != null && threadId != null) {
                repository.sendMessage(threadId, action.text)
                load(threadId)
            }
        }
        state.onEach { _itemsState.m(it.items ?: emptyList()) }.launchIn(viewModelScope)
    }

    /**
     * Loads the messages of the thread [threadId] ("type:id") from the chat client: the list emptied and the load set
     * back for another thread, then its messages received.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(threadId: String) {
        val repository = repository ?: return
        if (currentState(this).threadId != threadId) {
            dispatch(ResetListAction)
            dispatch(ResetStatusAction)
            setState { copy(threadId = threadId) }
            thread.value = ThreadUI(threadId)
        }
        flowOf<ChatIdHolder<List<Message>>>(ResultSuccess(repository.messages(threadId)))
            .onEach(ThreadMembersListAction(this, null) as suspend (ChatIdHolder<List<Message>>) -> Unit)
            .launchIn(viewModelScope)
    }

    /** A message of the thread tapped: it becomes the selected one. */
    fun onMessageSelected(messageId: String) {
        val threadId = currentState(this).threadId ?: return
        viewModelScope.launch(block = ThreadMessageSelectedAction(this, threadId, messageId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Each change of the composer's text checks its length again; send stays off until the text passes. */
    fun onMessageTextChanged(text: CharSequence) {
        viewModelScope.launch(block = MessageLengthChecker(this, text.length))
    }

    /** A message tapped: one whose sending failed offers to resend or delete it; another is selected. */
    fun onMessageClick(message: MessageUI) {
        if (message.sendFailed) threadEvents.tryEmit(ShowMessageFailedDialog(message)) else onMessageSelected(message.id)
    }

    /** Sends the failed [message] again; once it is sent, the thread's messages are loaded again and the newest shown. */
    fun resendMessage(message: MessageUI) {
        val repository = repository ?: return
        val threadId = currentState(this).threadId ?: return
        if (repository.resendMessage(message.id)) {
            load(threadId)
            threadEvents.tryEmit(StartFragmentTask)
        }
    }

    /** Deletes the failed [message]; the thread's messages are loaded again and the deletion is told. */
    fun deleteMessage(message: MessageUI) {
        val repository = repository ?: return
        val threadId = currentState(this).threadId ?: return
        if (repository.deleteMessage(message.id)) {
            load(threadId)
            threadEvents.tryEmit(MessageDeleted)
        }
    }

    /** The page is to open [direction]. */
    fun navigate(direction: NavDirections) {
        directions.tryEmit(direction)
    }

    /** An action that the page hands back. */
    fun onAction(action: Any) = dispatch(action)
}
