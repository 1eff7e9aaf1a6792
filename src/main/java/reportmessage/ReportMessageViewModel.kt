package reportmessage

import androidx.lifecycle.ViewModel
import chatdata.ChatRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The report page's state: whether a reason is picked, the comment's length ([reportInput], at most [MAX_LENGTH]),
 * whether the report can be sent ([reportState]), whether one is on its way ([isReporting]) and the last report's
 * result ([reportResult]); [events] gives the id of each message reported.
 */
class ReportMessageViewModel(val repository: ChatRepository) : ViewModel() {
    val isReasonSelected = MutableStateFlow(false)
    val reportInput = MutableStateFlow(0)
    val reportState: Flow<Boolean> =
        combine(isReasonSelected, reportInput) { reason, length -> reason && length in 1..MAX_LENGTH }
    val _isReporting = MutableStateFlow(false)
    val isReporting: StateFlow<Boolean> = _isReporting
    val reportResult = MutableStateFlow<Any?>(null)
    private val _events = Channel<String>(Channel.BUFFERED)
    val events: Flow<String> = _events.receiveAsFlow()

    fun sendEvent(messageId: String) {
        _events.trySend(messageId)
    }

    companion object {
        const val MAX_LENGTH = 5000
    }
}
