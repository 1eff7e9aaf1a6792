package app.events

import app.messages.contacts.ChatViewModel2
import app.messages.contacts.ContactInfoClick
import app.messages.contacts.MessageSendUpdater
import app.messages.contacts.SendMessage
import app.messages.contacts.UpdateGroupName
import app.messages.contacts.emit
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import kotlin.coroutines.Continuation

/**
 * The quick contacts' thread events, by [kind]: 3 the group's name typed, 4 the thread made for the selected contacts,
 * 5 a contact's details opened, 6 adding members to the thread, 7 the hidden threads opened, 8 a message sent
 * ([MessageSendUpdater]: into the thread, or a new thread with the selected contacts).
 */
class ViewModelEventHandler(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?, private val kind: Int) :
    suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) = invoke(event) { viewModel.emit(it) }

    /** The call with the event and the state update, as the first commit's collectors make it. */
    suspend operator fun invoke(event: Any?, update: (Any?) -> Unit) {
        val state = viewModel.state.value
        when (kind) {
            3 -> update(state.copy(messageName = (event as UpdateGroupName).groupName))
            8 -> MessageSendUpdater(viewModel).update(event as SendMessage, update)
            4 -> viewModel.updateThreadState(state.threadState, state.selectedContacts, state.selectedContacts) { update(it) }
            5 -> {
                val contact = (event as ContactInfoClick).contact.contact ?: return
                update(state.copy(userMetadataNavArgs = UserMetadataNavArgs(userId = contact.chatUserId)))
            }
            6 -> update(state.copy(isAddingMembers = true))
            7 -> update(state.copy(showHiddenThreads = true))
        }
    }
}
