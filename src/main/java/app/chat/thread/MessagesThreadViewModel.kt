package app.chat.thread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import Bu.L0_2
import Bu.t0_2
import chatdata.ChatRepository
import kotlinx.coroutines.launch

/**
 * The messages thread screen's view model: whether the composer takes input, and whether the text typed so far may
 * be sent; a message's flag removed through the [repository] (while one removal runs, none other starts).
 */
class MessagesThreadViewModel(val repository: ChatRepository? = null) : ViewModel() {
    val isInputEnabled = MutableStateFlow<Boolean?>(true)
    val isSendEnabled = MutableStateFlow(false)
    val _isRemovingFlag = L0_2(false)
    val isRemovingFlag = t0_2(_isRemovingFlag)
    /** What came of each flag's removal; [flagRemovedEvent] gives the flags removed. */
    val flagRemovalResults = MutableSharedFlow<FlagRemovalResult>(extraBufferCapacity = 1)
    val flagRemovedEvent = flagRemovalResults.filterIsInstance<FlagRemoved>()

    /** Each change of the composer's text checks its length again; send stays off until the text passes. */
    fun onMessageTextChanged(text: CharSequence) {
        viewModelScope.launch(block = MessageLengthChecker(this, text.length))
    }
}
