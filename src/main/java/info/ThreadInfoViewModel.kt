package info

import androidx.lifecycle.ViewModel
import app.result.Success
import com.branelor.attachments.ui.models.AttachmentUI
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.SearchMessagesResult
import jo.B0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The legacy chat's thread info page: the thread's members, its messages' attachments and whether it is muted, from the
 * chat client; the mute switch mutes or unmutes it there, and Remove chat hides it from the user's threads.
 */
class ThreadInfoViewModel(private val chatClient: () -> B0_2) : ViewModel() {
    val permissions = Permissions(chatClient)
    val attachments = MutableStateFlow<List<AttachmentUI>>(emptyList())
    val muteState = MutableStateFlow(false)
    private val members = MutableStateFlow<List<Member>>(emptyList())
    private var cid = ""

    fun members(): Flow<List<Member>> = members

    /** Loads the thread of [intent] ("type:id"): its members, whether it is muted and its messages' attachments. */
    fun onIntent(intent: ThreadInfoIntent) {
        val type = intent.subscriptionId.substringBefore(":")
        val id = intent.subscriptionId.substringAfter(":")
        val channel = (chatClient().queryChannel(type, id, 0).execute() as? Success)?.data as Channel? ?: return
        cid = intent.subscriptionId
        members.value = channel.members
        muteState.value = channel.membership?.notificationsMuted == true
        val result = chatClient().searchMessages(Filters.eq("cid", cid), Filters.exists("attachments"), 0, null).execute()
        val messages = ((result as? Success)?.data as SearchMessagesResult?)?.messages.orEmpty()
        attachments.value = messages.flatMap { message ->
            message.attachments.map { attachment ->
                val url = attachment.assetUrl ?: attachment.imageUrl.orEmpty()
                AttachmentUI(message.id, attachment.name ?: attachment.title ?: url, url, attachment.mimeType.orEmpty(), attachment.imageUrl.orEmpty())
            }
        }
    }

    /** Mutes or unmutes the thread on the chat client, when [muted] differs from what it is. */
    fun setMuted(muted: Boolean) {
        if (cid.isEmpty() || muted == muteState.value) return
        val type = cid.substringBefore(":")
        val id = cid.substringAfter(":")
        val call = if (muted) chatClient().muteChannel(type, id) else chatClient().unmuteChannel(type, id)
        if (call.execute() is Success) muteState.value = muted
    }

    /** Hides the thread from the user's threads, with its history. */
    fun removeChat() {
        if (cid.isEmpty()) return
        chatClient().hideChannel(cid.substringBefore(":"), cid.substringAfter(":"), true).execute()
    }
}

/** What the signed-in account may do on the page: download attachments when a user is connected to the chat. */
class Permissions(private val chatClient: () -> B0_2) {
    fun canDownload(): Boolean = chatClient().getCurrentUser() != null
}
