package app.chat.threadui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationCommand
import app.result.Success
import chatdata.ChatRepository
import com.branelor.chat.ui.models.MessageUI
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import jo.B0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The legacy chat's thread details page: the thread's name and members, and its mute and notification toggles.
 * The mute flag mutes or unmutes the thread on the chat client each time it changes. For the page's [message]: the
 * message as the chat client holds it ([messageInfo]) and its details ([messageDetails], the members who have read
 * it), loaded again at each of the [repository]'s refresh signals.
 */
class ThreadViewModel(val repository: ChatRepository, private val chatClient: () -> B0_2) : ViewModel() {
    val title = MutableStateFlow("")
    val members = MutableStateFlow<List<Member>>(emptyList())
    val muteThread = MutableStateFlow(false)
    val muteNotification = MutableStateFlow(false)
    val navigation = MutableSharedFlow<NavigationCommand>(extraBufferCapacity = 1)
    private var cid = ""
    val message = MutableStateFlow<MessageUI?>(null)
    val messageInfo = MutableStateFlow<List<Message>>(emptyList())
    val messageDetails = MutableStateFlow<List<ChannelUserRead>>(emptyList())
    val messageMapper = MessageMapper

    init {
        viewModelScope.launch(Dispatchers.IO) {
            muteThread.collect { muted ->
                if (cid.isEmpty()) return@collect
                val type = cid.substringBefore(":")
                val id = cid.substringAfter(":")
                if (muted) chatClient().muteChannel(type, id).execute() else chatClient().unmuteChannel(type, id).execute()
            }
        }
    }

    /** Loads the thread [threadId] ("type:id") from the chat client: its name, its members and whether it is muted. */
    fun load(threadId: String) {
        val channel = (chatClient().queryChannel(threadId.substringBefore(":"), threadId.substringAfter(":"), 0).execute() as? Success)?.data as Channel?
            ?: return
        title.value = channel.name
        members.value = channel.members
        cid = threadId
        muteThread.value = channel.membership?.notificationsMuted == true
    }

    /** Shows the details of [item]: they load now and at each refresh signal. */
    fun showMessage(item: MessageUI) {
        message.value = item
        viewModelScope.launch { collectThreadFlow(this) }
    }

    /** The message [item] as the chat client holds it now (none where it is gone). */
    suspend fun loadMessageInfo(item: MessageUI) {
        val found = (chatClient().getMessage(item.id).execute() as? Success)?.data as Message?
        messageInfo.emit(listOfNotNull(found))
    }

    fun navigateBack() {
        navigation.tryEmit(NavigationCommand.Back)
    }
}

/** The legacy chat's message of its pages ([MessageUI]) as the chat's message. */
object MessageMapper {
    fun toMessage(item: MessageUI) = Message(id = item.id, text = item.text)
}
