package app.chat.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.ImageActionCallback
import calls.Calls
import calls.CoroutineCall
import client.ImageActionResultHandler
import com.google.android.gms.internal.measurement.D1_2
import flows.MappedFlow
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import jobs.JobFactory
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Priority
import app.assignment.presenter.MessageListController
import messagestate.CancelImage
import messagestate.MessageListState
import messagestate.MessageMenuEvent
import messagestate.OtherMessageSelection
import messagestate.OwnMessageSelection
import messagestate.SendImage
import messagestate.ShuffleImage
import requests.SendActionRequest
import states.StateConversions
import utils.MessageUtils

/**
 * Exposes the state of a [MessageListController] to the UI and forwards the user's actions to it.
 */
public class MessageListViewModel(internal val messageListController: MessageListController) : ViewModel() {

    /**
     * The tag names this view model's log lines.
     */
    private val logger by D1_2.N(this, "Chat:MessageListVM")

    /** State of the messages in the channel. */
    public val messagesState =
        StateConversions.fromFlow(MappedFlow(messageListController.messages, 4), viewModelScope, MessageListState())

    /** State of the messages in the open thread. */
    public val threadMessagesState =
        StateConversions.fromFlow(MappedFlow(messageListController.threadMessages, 5), viewModelScope, MessageListState())

    public val loadingState =
        StateConversions.fromStateFlow(messageListController.loading, viewModelScope)

    public val typingState =
        StateConversions.fromStateFlow(messageListController.typing, viewModelScope)

    /** State of the channel being displayed. */
    public val channelState =
        StateConversions.fromStateFlow(messageListController.channel, viewModelScope)

    public val listConfig =
        StateConversions.fromStateFlow(messageListController.listConfig, viewModelScope)

    public val quoted =
        StateConversions.fromStateFlow(messageListController.quoted, viewModelScope)

    public val messageEvents = messageListController.messageEvents

    public val pinned =
        StateConversions.fromStateFlow(messageListController.pinned, viewModelScope)

    public val read =
        StateConversions.fromStateFlow(messageListController.read, viewModelScope)

    public val selection =
        StateConversions.fromStateFlow(messageListController.selection, viewModelScope)

    /** Cancels the work started by the controller. */
    override fun onCleared() {
        // viewModelScope is cancelled by the ViewModel itself; the controller's own scope is not,
        // so it is cancelled here, which also stops thread focusing launched by focusMessage.
        messageListController.scope.cancel(null)
    }

    /** The channel on display (an empty one until it is loaded). */
    public val channel: Channel
        @JvmName("channel") get() = channelState.value ?: Channel()

    /** Performs a message action (react, pin, delete, resend) on the message through the controller. */
    public fun performMessageAction(messageAction: MessageAction) {
        viewModelScope.launch { messageListController.performMessageAction(messageAction) }
    }

    /** Returns the channel currently held in [channelState]. */
    public fun getChannel(): Channel? = channelState.value

    /** Get messages - depending on the selected mode - thread mode, or channel mode. */
    public fun getCurrentMessages(): MessageListState =
        if (messageListController.isThreadMode()) threadMessagesState.value else messagesState.value

    /** Retries sending the given [message]. */
    public fun retryMessage(message: Message) {
        // Runs in viewModelScope, so a retry still pending when the ViewModel is cleared is
        // cancelled.
        viewModelScope.launch {
            messageListController.retry(message)
        }
    }

    /**
     * Dispatch provided [MessageMenuEvent] action.
     *
     * @param action: The image action to send, shuffle or cancel for its message.
     *
     */
    public fun onMessageAction(action: MessageMenuEvent) {
        val controller = messageListController
        val message = action.message
        val chatClient = controller.chatClient
        // As a when expression with no else branch, this must cover every MessageMenuEvent
        // subtype, so a new subtype needs its own branch here.
        val call = when (action) {
            is SendImage -> {
                // Send and shuffle differ only in the "image_action" value, the start hook and the
                // number given to ImageActionResultHandler.
                val request = SendActionRequest(message.cid, message.id, message.type, mapOf("image_action" to "send"))
                val apiCall = chatClient.api.sendAction(request)
                val clientScope = chatClient.scope
                // The retry wraps the raw API call, the start hook wraps the retry, and the result
                // handler wraps both. All of them use the client's scope rather than
                // viewModelScope.
                Calls.doOnResult(
                    Calls.doOnStart(Calls.retry(apiCall, clientScope, chatClient.retryPolicy), clientScope) {
                        chatClient.onImageSendStarted(message)
                    },
                    clientScope,
                    ImageActionResultHandler(request, 0),
                )
            }
            is ShuffleImage -> {
                val request = SendActionRequest(message.cid, message.id, message.type, mapOf("image_action" to "shuffle"))
                val apiCall = chatClient.api.sendAction(request)
                val clientScope = chatClient.scope
                Calls.doOnResult(
                    Calls.doOnStart(Calls.retry(apiCall, clientScope, chatClient.retryPolicy), clientScope) {
                        chatClient.onImageShuffleStarted(message)
                    },
                    clientScope,
                    ImageActionResultHandler(request, 1),
                )
            }
            is CancelImage -> CoroutineCall(chatClient.inheritScope(JobFactory(16))) {
                chatClient.removeImageMessage(message)
            }
        }
        // One callback receives the outcome of whichever call the when built.
        Calls.enqueue(call, ImageActionCallback(controller, action, message, 2))
    }

    /** Used to focus a message, inside its thread when [parentMessageId] is given. */
    public fun focusMessage(messageId: String, parentMessageId: String?) {
        val controller = messageListController
        val listLogger = controller.logger
        val priority = Priority.VERBOSE
        val tag = listLogger.tag
        // The message string is only built when verbose logging is allowed for this tag.
        if (listLogger.validator.isLoggable(priority, tag)) {
            listLogger.delegate.log(
                priority,
                tag,
                "[focusMessage] messageId: $messageId, parentMessageId: $parentMessageId",
                null,
            )
        }
        // A channel message is focused directly. A thread message is focused in the controller's
        // scope, so onCleared cancels it.
        if (parentMessageId == null) {
            controller.focusChannelMessage(messageId)
        } else {
            controller.scope.launch {
                controller.focusThreadMessage(parentMessageId, messageId)
            }
        }
    }

    /**
     * Hands the selection state built for [message] to the controller; null clears it.
     */
    public fun updateQuotedMessage(message: Message?) {
        val controller = messageListController
        val state = if (message != null) {
            val user = controller.chatClient.getCurrentUser()
            // A missing current user passes a null id to the ownership check.
            val isOwn = MessageUtils.isOwnMessage(message, user?.id)
            val ownCapabilities = controller.ownCapabilities
            if (isOwn) {
                // The capabilities are read once here, so later changes are not reflected in this
                // selection.
                OwnMessageSelection(message, ownCapabilities.value)
            } else {
                OtherMessageSelection(message, ownCapabilities.value)
            }
        } else {
            null
        }
        controller.setSelectedMessageState(state)
    }
}
