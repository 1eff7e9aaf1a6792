/*
 * Handles a contact being picked on the contact search screen. It logs the contact's role to
 * analytics and toggles the contact in the selected list. It then writes the new selection and the
 * group prompt flag back through updateState, and asks the view model to refresh recipients while
 * anything is still selected.
 */
package app.navigation.deeplink

import app.analytics.Analytics
import app.analytics.ContactRole
import app.messages.contacts.ContactPicked
import app.messages.contacts.ChatViewModel2
import app.messages.contacts.SearchContactsState
import app.messages.contacts.SelectionState
import app.messages.models.ChatUser
import app.util.numbers.isPositive

class ContactSelectionReducer(
    private val viewModel: ChatViewModel2,
) {
    suspend fun onContactPicked(event: ContactPicked, updateState: (SearchContactsState) -> Unit) {
        // A picked item with no contact changes nothing and is not tracked.
        val contact = event.item.contact ?: return
        val role = contact.role
        // Any role other than Staff or Student, including an unknown one, is tracked as GUARDIAN.
        viewModel.globalMessagesAnalytics.track(
            Analytics.ContactRoleSelected(
                when (role) {
                    "Staff" -> ContactRole.STAFF
                    "Student" -> ContactRole.STUDENT
                    else -> ContactRole.GUARDIAN
                }
            )
        )
        // The previous selection and contacts are captured before updateState runs, so
        // refreshRecipients can compare the old choice with the new one.
        val state = viewModel.state
        val previousSelection = state.value.selectionState
        val previousContacts = state.value.selectedContacts
        val contacts = state.value.selectedContacts.toMutableList()
        // Picking an already selected contact removes every entry with that id; picking another
        // adds it.
        if (!contacts.removeIf { it.id == event.item.id }) contacts.add(event.item)
        // The copy starts from the state as it is now, so fields other than these three keep their
        // current values.
        val snapshot = state.value
        val isGroupPromptVisible = if (state.value.isStaff) {
            // This cast assumes that isStaff means the current user is a ChatUser.Staff.
            val staff = viewModel.userProvider.currentUser() as ChatUser.Staff
            // Example: a staff user whose groupCount passes isPositive deselects their only
            // contact. The list becomes empty, the state becomes None and the prompt shows.
            staff.groupCount.isPositive() && contacts.isEmpty()
        } else {
            false
        }
        updateState(
            snapshot.copy(
                selectedContacts = contacts,
                selectionState = if (contacts.isEmpty()) SelectionState.None else SelectionState.Some,
                isGroupPromptVisible = isGroupPromptVisible,
            )
        )
        // With an empty selection there is nothing to refresh, so only the state update above
        // happens.
        if (contacts.isNotEmpty()) {
            viewModel.refreshRecipients(previousSelection, previousContacts, contacts, updateState)
        }
    }
}
