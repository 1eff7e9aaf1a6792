package app.chat.thread

import app.mvi.StateViewModel
import com.branelor.chat.ui.models.MessageUI
import state.LoadState

/**
 * The legacy thread's view model under the name that its reducers know ([MessagesThreadViewModel] is it): a state
 * view model of [ChannelListenerState], whose actions ([ListReceivedAction], [ActionCount], [ResetListAction],
 * [ResetStatusAction]) are sent with dispatch.
 */
abstract class ChannelListener : StateViewModel<ChannelListenerState, Any>() {
    override fun initialState() = ChannelListenerState()

    companion object {
        @JvmStatic
        fun currentState(listener: ChannelListener): ChannelListenerState = listener.state.value
    }
}

/**
 * The legacy thread's state: the thread ([threadId]) and its [title], a failed load's [error], the [loadState], the
 * [messageCount], the message selected last ([selectedThreadId], [selectedMessageId]) and the messages ([items]).
 */
data class ChannelListenerState(
    val threadId: String? = null,
    val title: String? = null,
    val error: Throwable? = null,
    val loadState: LoadState? = LoadState.INITIAL,
    val messageCount: Int = 0,
    val selectedThreadId: String? = null,
    val selectedMessageId: String? = null,
    val items: List<MessageUI>? = emptyList(),
) {
    companion object {
        /** The state with the values whose bit in [mask] is clear replaced (bit i for the i-th value), as its reducers call it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: ChannelListenerState, threadId: String?, title: String?, error: Throwable?, loadState: LoadState?,
            messageCount: Int, selectedThreadId: String?, selectedMessageId: String?, items: List<*>?, mask: Int,
        ) = ChannelListenerState(
            if (mask and 1 != 0) state.threadId else threadId,
            if (mask and 2 != 0) state.title else title,
            if (mask and 4 != 0) state.error else error,
            if (mask and 8 != 0) state.loadState else loadState,
            if (mask and 16 != 0) state.messageCount else messageCount,
            if (mask and 32 != 0) state.selectedThreadId else selectedThreadId,
            if (mask and 64 != 0) state.selectedMessageId else selectedMessageId,
            if (mask and 128 != 0) state.items else items as List<MessageUI>?,
        )
    }
}

/** The thread's messages, as they have come (a failed load gives none). */
class ListReceivedAction(val list: List<*>)

/** A message ([messageId]) of the thread [threadId] selected. */
class ActionCount(val threadId: String, val messageId: String)

/** The sender box's [text] sent into the thread. */
class SendMessage(val text: String)

/** Empties the message list. */
object ResetListAction

/** Sets the load back to [LoadState.INITIAL]. */
object ResetStatusAction
