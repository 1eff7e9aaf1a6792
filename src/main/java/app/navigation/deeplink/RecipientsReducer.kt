/*
 * Rebuilds the recipients screen state from text input. Plain text edits only update the text.
 * Once a group is chosen, the reducer loads the organization's contacts for the selected ward and
 * writes them in, together with the recipient limit.
 */
package app.navigation.deeplink

import app.contacts.data.ContactsRepository
import app.recipients.RecipientsInput
import app.recipients.RecipientsUiState
import app.recipients.RecipientsViewModel
import app.result.ValueUtils
import app.util.limits.isValidLimit
import app.wards.GetSelectedWardUseCase

class RecipientsReducer(
    private val getSelectedWard: GetSelectedWardUseCase,
    private val viewModel: RecipientsViewModel,
    private val contactsRepository: ContactsRepository,
) {
    suspend fun onInput(input: RecipientsInput, updateState: (RecipientsUiState) -> Unit) {
        // Without a group, no ward or contacts are loaded.
        if (input.group == null) {
            updateState(viewModel.currentState.copy(text = input.text))
            return
        }
        // When no ward can be read, the ward id is null both here and in the state.
        val ward = ValueUtils.getOrNull(getSelectedWard())
        val organizationId = viewModel.organizationStore.state.value.organization.id
        val contacts = contactsRepository.getContacts(organizationId, ward?.id)
        // The state is read after the suspending contacts load, so the copy starts from the latest
        // values.
        val state = viewModel.currentState
        // A limit that is not valid means no limit.
        val limit = viewModel.limits.maxRecipients().takeIf { isValidLimit(it) } ?: Int.MAX_VALUE
        // Each contact is converted by the view model's mapper, one recipient per contact.
        updateState(
            state.copy(
                text = input.text,
                organizationId = organizationId,
                wardId = ward?.id,
                limit = limit,
                recipients = contacts.map { viewModel.mapper.toUi(it) },
            )
        )
    }
}
