/*
 * Collects flows for ThreadViewModel in one of three modes chosen by mode. Mode 0 ignores the
 * emitted value: on each refresh signal it relaunches two loads for the current message. Those
 * loads publish through this same class in the other modes.
 */
package app.chat.threadui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Mode 0 reloads the current message's data on every refresh signal,
 * mode 1 publishes to messageDetails and any other mode to messageInfo.
 */
class ThreadFlowCollector(val viewModel: ThreadViewModel, val mode: Int) : FlowCollector<Any?> {

    /**
     * The scope argument is ignored; this constructor only selects mode 0.
     */
    constructor(viewModel: ThreadViewModel, scope: CoroutineScope) : this(viewModel, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val it = viewModel.message.value
                // When no message is set, the refresh signal is dropped. Otherwise both loads run
                // concurrently in viewModelScope.
                if (it != null) {
                    viewModel.viewModelScope.launch { viewModel.loadMessageInfo(it) }
                    viewModel.viewModelScope.launch { viewModel.sendMessageInternal(it) }
                }
            }
            1 -> {
                // The cast is erased, so element types are not checked at this point.
                val lums = value as List<Nothing>
                viewModel.messageDetails.emit(lums)
            }
            else -> {
                val msgs = value as List<Nothing>
                viewModel.messageInfo.emit(msgs)
            }
        }
    }
}
