package app.chat.thread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The messages thread screen's view model: whether the composer takes input, and whether the text typed so far may
 * be sent.
 */
class MessagesThreadViewModel : ViewModel() {
    val isInputEnabled = MutableStateFlow<Boolean?>(true)
    val isSendEnabled = MutableStateFlow(false)

    /** Each change of the composer's text checks its length again; send stays off until the text passes. */
    fun onMessageTextChanged(text: CharSequence) {
        viewModelScope.launch(block = MessageLengthChecker(this, text.length))
    }
}
