/*
 * Handles a contact tap against the view model's selection map, and marks paged contacts by that
 * same map. The tap path needs the view model, but the arity constructor leaves it null, so on
 * such an instance only mark works; that is how the combined paging flow uses it.
 */
package app.shared

import androidx.paging.PagingData
import androidx.paging.map
import app.messages.contacts.ChatViewModel2
import app.messages.contacts.ContactClick
import app.messages.contacts.emit
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * By [kind]: 11 a contact tapped (in multi-select it joins or leaves the selection, else it becomes the one recipient
 * and the thread with them is made); 12 marks the page's contacts that the selection holds.
 */
class SuspendBlock private constructor(private val viewModel: ChatViewModel2?, private val kind: Int) :
    suspend (Any) -> Unit {
    constructor(viewModel: ChatViewModel2, continuation: Continuation<Unit>?, kind: Int) : this(viewModel, kind)

    constructor(arity: Int, kind: Int, continuation: Continuation<Unit>?) : this(null, kind)

    override suspend fun invoke(event: Any) {
        val viewModel = viewModel!!
        val contact = (event as ContactClick).contact
        // A tapped row without a user id changes nothing.
        val id = contact.contact?.userId ?: return
        val state = viewModel.state.value
        if (state.isMultiSelect) {
            // Toggles by user id: tapping a selected contact removes it, and tapping any other
            // contact adds it.
            viewModel.selectedContactIds.update { if (id in it) it - id else it + (id to contact) }
            viewModel.emit(state.copy(selectedContacts = viewModel.selectedContactIds.value.values.toList()))
        } else {
            viewModel.selectedContactIds.value = mapOf(id to contact)
            viewModel.emit(state.copy(selectedContacts = listOf(contact)))
            viewModel.updateThreadState(state.threadState, listOf(contact), listOf(contact)) { viewModel.emit(it) }
        }
    }

    /**
     * Each row of the page is copied with isSelected taken from the map's keys, so every selection
     * change re-marks all rows.
     */
    fun mark(
        selected: Map<String, ContactsSectionItemUI>,
        page: PagingData<ContactsSectionItemUI>,
    ): PagingData<ContactsSectionItemUI> = page.map { it.copy(isSelected = it.contact?.userId in selected) }
}
