// Stand-in for the message-list controller of Stream's UI components (under the made-up name
// app.assignment.presenter.MessageListController), which is not served here. It loads the channel [cid] from the
// client (the in-memory replacement), keeps its messages, pins, reads and capabilities as flows, opens the thread of
// [parentMessageId] (the parent and its replies) and focuses [messageId]; retry sends a failed message again.
package app.assignment.presenter

import app.result.Failure
import app.result.Success
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.log.IsLoggableValidator
import io.getstream.log.Priority
import io.getstream.log.StreamLog
import io.getstream.log.StreamLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Pin
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.Resend
import messagestate.MessageListState
import messagestate.SelectedMessageState

class MessageListController(
    val cid: String,
    messageId: String?,
    parentMessageId: String?,
    val messageLimit: Int,
    val chatClient: ChatClient,
) {
    val logger = Logger("Chat:MessageListController")
    val scope: CoroutineScope = chatClient.inheritScope { SupervisorJob(it) }

    private val channelType = cid.substringBefore(':')
    private val channelId = cid.substringAfter(':')
    private var threadMode = false

    private val mutableMessages = MutableStateFlow(MessageListState())
    private val mutableThreadMessages = MutableStateFlow(MessageListState(isLoading = false))
    private val mutableChannel = MutableStateFlow<Channel?>(null)
    private val mutablePinned = MutableStateFlow<List<Message>>(emptyList())
    private val mutableRead = MutableStateFlow<List<ChannelUserRead>>(emptyList())
    private val mutableOwnCapabilities = MutableStateFlow<Set<String>>(emptySet())
    private val mutableSelection = MutableStateFlow<SelectedMessageState?>(null)
    private val mutableMessageEvents = MutableSharedFlow<Message>(extraBufferCapacity = 16)

    val messages: StateFlow<MessageListState> = mutableMessages
    val threadMessages: StateFlow<MessageListState> = mutableThreadMessages
    val loading: StateFlow<Boolean> = MutableStateFlow(false)
    val typing: StateFlow<List<User>> = MutableStateFlow(emptyList())
    val channel: StateFlow<Channel?> = mutableChannel
    val listConfig: StateFlow<Int> = MutableStateFlow(messageLimit)
    val quoted: StateFlow<Message?> = MutableStateFlow(null)
    val messageEvents: SharedFlow<Message> = mutableMessageEvents
    val pinned: StateFlow<List<Message>> = mutablePinned
    val read: StateFlow<List<ChannelUserRead>> = mutableRead
    val selection: StateFlow<SelectedMessageState?> = mutableSelection
    val ownCapabilities: StateFlow<Set<String>> = mutableOwnCapabilities

    init {
        load()
        if (parentMessageId != null) {
            scope.launch { focusThreadMessage(parentMessageId, messageId) }
        } else if (messageId != null) {
            focusChannelMessage(messageId)
        }
    }

    fun isThreadMode(): Boolean = threadMode

    /** The channel's latest [messageLimit] messages as the client has them now. */
    fun load() {
        when (val result = chatClient.queryChannel(channelType, channelId, messageLimit).execute()) {
            is Success -> {
                val loaded = result.data as Channel
                mutableChannel.value = loaded
                mutableMessages.update { it.copy(messageItems = loaded.messages, isLoading = false) }
                mutablePinned.value = loaded.pinnedMessages
                mutableRead.value = loaded.read
                mutableOwnCapabilities.value = loaded.ownCapabilities
            }
            else -> {
                logger.e { "[load] cid: $cid failed: ${(result as? Failure)?.error}" }
                mutableMessages.update { it.copy(isLoading = false) }
            }
        }
    }

    fun focusChannelMessage(messageId: String) {
        mutableMessages.update { it.copy(focusedMessageId = messageId) }
    }

    /** Opens the thread of [parentMessageId]: the parent, then its replies; [messageId] is focused in it. */
    suspend fun focusThreadMessage(parentMessageId: String, messageId: String?) {
        val parent = chatClient.getMessage(parentMessageId).execute()
        val replies = chatClient.getReplies(parentMessageId, messageLimit).execute()
        if (parent !is Success || replies !is Success) {
            logger.e { "[focusThreadMessage] parent: $parentMessageId not loaded" }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val thread = listOf(parent.data as Message) + replies.data as List<Message>
        threadMode = true
        mutableThreadMessages.value = MessageListState(thread, false, messageId)
    }

    suspend fun retry(message: Message) {
        val result = chatClient.sendMessage(channelType, channelId, message, true).execute()
        if (result is Success) {
            mutableMessageEvents.emit(result.data as Message)
            load()
        } else {
            logger.e { "[retry] message: ${message.id} failed: ${(result as Failure).error}" }
        }
    }

    /**
     * A message action on the chat service: a reaction is added, or taken back when the user already gave it; a message
     * is pinned or unpinned; deleted; sent again. Copy and the custom actions are the screen's own. The channel is
     * loaded again after it.
     */
    suspend fun performMessageAction(action: MessageAction) {
        val me = chatClient.getCurrentUser()?.id
        val message = action.message
        val result = when (action) {
            is React -> if (message.latestReactions.any { it.userId == me && it.type == action.reaction.type }) {
                chatClient.deleteReaction(message.id, action.reaction.type).execute()
            } else {
                chatClient.sendReaction(action.reaction.copy(messageId = message.id), false).execute()
            }
            is Pin -> if (message.pinned) chatClient.unpinMessage(message).execute() else chatClient.pinMessage(message, null).execute()
            is Delete -> chatClient.deleteMessage(message.id).execute()
            is Resend -> return retry(message)
            else -> return
        }
        if (result is Failure) logger.e { "[performMessageAction] $action failed: ${result.error}" }
        load()
    }

    fun setSelectedMessageState(state: SelectedMessageState?) {
        mutableSelection.value = state
    }

    /** The controller's tagged logger: it logs through Stream log, when a logger is installed there. */
    class Logger(val tag: String) {
        val validator = IsLoggableValidator { _, _ -> StreamLog.isInstalled }
        val delegate = object : StreamLogger {
            override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?) =
                StreamLog.log(priority, tag, throwable) { message }
        }

        fun e(message: () -> String) = StreamLog.e(tag, message)
    }
}
