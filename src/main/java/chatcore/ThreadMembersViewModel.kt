package chatcore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Success
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import jo.B0_2
import kotlinx.coroutines.flow.MutableStateFlow

/** The thread members page: the thread's members, and its title (the thread's name). */
class ThreadMembersViewModel(private val chatClient: () -> B0_2) : ViewModel() {
    val title = MutableStateFlow("")
    val members = MutableLiveData<List<Member>>(emptyList())

    /** Loads the members of the thread [threadId] ("type:id") from the chat client. */
    suspend fun fetchMembers(threadId: String) {
        val channel = (chatClient().queryChannel(threadId.substringBefore(":"), threadId.substringAfter(":"), 0).execute() as? Success)?.data as Channel?
            ?: return
        title.value = channel.name
        members.value = channel.members
    }
}
