/*
 * Turns quick-contact navigation events into new view state: each kind copies the current state
 * with one navigation field set, then emits it. Metadata taps and info taps build the same
 * navigation arguments from the tapped contact.
 */
package app.shared

import app.messages.contacts.ChatViewModel2
import app.messages.contacts.UserInfoClick
import app.messages.contacts.UserMetadataClick
import app.messages.contacts.emit
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.models.BranelorUserUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import kotlin.coroutines.Continuation

/** The quick contacts' navigation events, by [kind]: 20 back, 21 a contact's metadata, 22 a contact's info. */
class EventHandlerLambda(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?, private val kind: Int) :
    suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val state = viewModel.state.value
        // A kind outside 20 to 22 emits nothing.
        when (kind) {
            20 -> viewModel.emit(state.copy(goBack = true))
            21 -> viewModel.emit(state.copy(userMetadataNavArgs = navArgs((event as UserMetadataClick).contact)))
            22 -> viewModel.emit(state.copy(userMetadataNavArgs = navArgs((event as UserInfoClick).contact)))
        }
    }

    private fun navArgs(item: ContactsSectionItemUI): UserMetadataNavArgs {
        val contact = item.contact
        // A row without a contact gives an empty user list and a null user id. The multi-select
        // flag is read from the state again when the arguments are built.
        val chatUsers = contact?.let { listOf(BranelorUserUI(it.userId, fullName = it.name, avatarUrl = it.imageUrl, clientIds = it.associatedClientIds)) }
        return UserMetadataNavArgs(chatUsers = chatUsers.orEmpty(), isMultiSelect = viewModel.state.value.isMultiSelect, userId = contact?.chatUserId)
    }
}
