/*
 * Undoes the composer's innermost active state, one layer per call. The order is the image picker
 * first, then the quoted message, then thread mode. Only when none of these is active does it set
 * isSendingState to true and call onDismiss.
 */
package app.messages.ui2

import app.chat.messages.ChatController
import app.chat.messages.ImagePickerState
import app.chat.messages.MessageListViewModel
import compose.runtime.MutableState
import messagelist.MessageList
import messagemode.MessageMode

class ComposerResetAction(
    val channelState: MessageListViewModel,
    val isInThread: Boolean,
    val inputState: ImagePickerState,
    val chatController: ChatController,
    val onDismiss: () -> Unit,
    val isSendingState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Both flags are read before any branch runs. If the picker is visible and a quote is set,
        // the first call only hides the picker and a second call clears the quote.
        val currentMessages = channelState.listController.getInThreadMode()
        val value = channelState.getCurrentMessages().quotedMessage != null
        if (inputState.isPickerVisible.value) {
            inputState.setPickerVisible(false)
        } else if (value) {
            channelState.updateQuotedMessage(null)
        } else if (currentMessages) {
            // Leaving a thread resets the list controller's mode and list, drops its pending
            // message and cancels its pending call. It then sets the chat controller's mode to
            // Normal as well, so both controllers agree.
            channelState.listController.modeSink.emit(null, MessageMode.Normal)
            channelState.listController.listSink.emit(null, MessageList())
            channelState.listController.pendingMessage = null
            channelState.listController.pendingCall?.cancel(null)
            chatController.modeController.modeState.value = MessageMode.Normal
            chatController.modeController.reset()
        } else {
            isSendingState.value = true
            onDismiss()
        }
    }
}
