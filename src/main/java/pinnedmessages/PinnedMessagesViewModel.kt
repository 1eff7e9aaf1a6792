package pinnedmessages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.channels.ChatRepository
import app.result.Success
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.StateEventWithContentConsumed
import de.palm.composestateevents.StateEventWithContentTriggered
import events.CloseAction
import events.DefaultCloseAction
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The pinned messages page: the channel's pinned messages (newest pin first), the connected user and whether they moderate
 * it (they made the channel, or their membership says so). */
data class PinnedMessagesState(
    val isLoading: Boolean = true,
    val messages: List<Message> = emptyList(),
    val currentUser: User? = null,
    val isModerator: Boolean = false,
    val navigateBackEvent: CloseAction = DefaultCloseAction,
    val openMessageEvent: StateEventWithContent<Message> = StateEventWithContentConsumed,
)

/** What the pinned messages page asks of its view model. */
sealed class PinnedMessagesEvent {
    /** Loads the pinned messages of the channel (cid "type:id"). */
    data class LoadPinnedMessages(val channelId: String) : PinnedMessagesEvent()

    /** Opens the message's place in its thread. */
    data class MessageClicked(val message: Message) : PinnedMessagesEvent()
}

/** The pinned messages of a channel, from the app's chat client. */
class PinnedMessagesViewModel(private val chatRepository: ChatRepository) : ViewModel() {
    private val mutableState = MutableStateFlow(PinnedMessagesState())
    val state: StateFlow<PinnedMessagesState> = mutableState

    fun add(event: PinnedMessagesEvent) {
        when (event) {
            is PinnedMessagesEvent.LoadPinnedMessages -> viewModelScope.launch(Dispatchers.IO) { load(event.channelId) }
            is PinnedMessagesEvent.MessageClicked ->
                mutableState.update { it.copy(openMessageEvent = StateEventWithContentTriggered(event.message)) }
        }
    }

    fun onNavigateBackConsumed() = mutableState.update { it.copy(navigateBackEvent = DefaultCloseAction) }

    fun onOpenMessageConsumed() = mutableState.update { it.copy(openMessageEvent = StateEventWithContentConsumed) }

    private fun load(cid: String) {
        val client = chatRepository.chatClientProvider.get()
        val result = client.queryChannel(cid.substringBefore(":"), cid.substringAfter(":"), 0).execute()
        val channel = (result as? Success)?.data as? Channel
        val me = client.getCurrentUser()
        val membership = channel?.members?.firstOrNull { it.user.id == me?.id }
        mutableState.update {
            it.copy(
                isLoading = false,
                messages = channel?.pinnedMessages.orEmpty().sortedByDescending { message -> message.pinnedAt },
                currentUser = me,
                isModerator = channel?.createdBy?.id == me?.id || membership?.isModerator == true,
            )
        }
    }
}
