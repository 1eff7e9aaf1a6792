package app.chat.thread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import Bu.L0_2
import Bu.t0_2
import app.messages.common.Event
import chatdata.ChatRepository
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.launch

/**
 * The messages thread screen's view model: the thread's messages, whether the composer takes input, and whether the
 * text typed so far may be sent; a message's flag removed through the [repository] (while one removal runs, none
 * other starts); back asked for as an event.
 */
class MessagesThreadViewModel(val repository: ChatRepository? = null) : ViewModel() {
    val isInputEnabled = MutableStateFlow<Boolean?>(true)
    val isSendEnabled = MutableStateFlow(false)
    val _isRemovingFlag = L0_2(false)
    val isRemovingFlag = t0_2(_isRemovingFlag)
    /** What came of each flag's removal; [flagRemovedEvent] gives the flags removed. */
    val flagRemovalResults = MutableSharedFlow<FlagRemovalResult>(extraBufferCapacity = 1)
    val flagRemovedEvent = flagRemovalResults.filterIsInstance<FlagRemoved>()
    val _itemsState = L0_2<List<MessageUI>>(emptyList())
    @JvmField val itemsState = t0_2(_itemsState)
    @JvmField val navigateBackEvent = L0_2<Event<Any>?>(null)

    /** Loads the messages of the thread [threadId] ("type:id") from the chat client. */
    fun load(threadId: String) {
        val messages = repository?.messages(threadId) ?: return
        _itemsState.m(messages.map { MessageUI(it.id, text = it.text) })
    }

    /** Each change of the composer's text checks its length again; send stays off until the text passes. */
    fun onMessageTextChanged(text: CharSequence) {
        viewModelScope.launch(block = MessageLengthChecker(this, text.length))
    }
}
