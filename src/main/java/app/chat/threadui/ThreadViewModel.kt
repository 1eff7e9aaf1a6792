package app.chat.threadui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationCommand
import app.result.Success
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import jo.B0_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The legacy chat's thread details page: the thread's name and members, and its mute and notification toggles.
 * The mute flag mutes or unmutes the thread on the chat client each time it changes.
 */
class ThreadViewModel(private val chatClient: () -> B0_2) : ViewModel() {
    val title = MutableStateFlow("")
    val members = MutableStateFlow<List<Member>>(emptyList())
    val muteThread = MutableStateFlow(false)
    val muteNotification = MutableStateFlow(false)
    val navigation = MutableSharedFlow<NavigationCommand>(extraBufferCapacity = 1)
    private var cid = ""

    init {
        viewModelScope.launch {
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

    fun navigateBack() {
        navigation.tryEmit(NavigationCommand.Back)
    }
}
