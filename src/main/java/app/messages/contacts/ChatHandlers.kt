package app.messages.contacts

import androidx.paging.PagingSource
import app.contacts.ContactsPagingSource
import com.branelor.global.messages.provider.domain.models.ContactFilter
import com.branelor.global.messages.provider.domain.models.ContactType
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** The first load: the user, the tab and the contacts that the navigation arguments bring. */
class InitialLoadTask(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadContacts(viewModel)
}

/** The contacts list's paging source (kind 4), from the contacts' data source. */
class PagingSourceProvider(private val viewModel: ChatViewModel2, private val kind: Int) : () -> PagingSource<Int, ContactsSectionItemUI> {
    override fun invoke(): ContactsPagingSource = viewModel.contactsDataSource.createPagingSource()
}

/** A tab picked: the contacts are filtered to its role. */
class ContactTypeSelectedHandler(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val type = (event as ContactTypeSelected).contactType
        val filter = when (type) {
            ContactType.Student -> ContactFilter.Student
            ContactType.Guardians -> ContactFilter.Guardians
            ContactType.Staff -> ContactFilter.Staff
            ContactType.Classes -> ContactFilter.NoFilter
        }
        // The classes tab lists the user's classes; the contacts are then those of the classes picked.
        val classes = if (type == ContactType.Classes) viewModel.classesDataSource.load() else emptyList()
        viewModel.selectedClassIds.value = emptyMap()
        viewModel.contactsDataSource.classIds = if (type == ContactType.Classes) emptySet() else null
        viewModel.emit(viewModel.state.value.copy(contactType = type, contactFilter = filter, classes = classes, selectedClassIds = emptySet()))
        viewModel.contactsDataSource.setFilter(filter)
    }
}

/** A contact ticked or unticked: it joins or leaves the selection. */
class SelectContactHandler(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val contact = (event as SelectContact).contact
        val id = contact.contact?.userId ?: return
        viewModel.selectedContactIds.update { if (id in it) it - id else it + (id to contact) }
        val selected = viewModel.selectedContactIds.value.values.map { it.copy(isSelected = true) }
        viewModel.emit(viewModel.state.value.copy(selectedContacts = selected))
    }
}

/** A class ticked or unticked: the list keeps the contacts of the classes ticked. */
class ClassClickHandler(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val id = (event as ClassClick).classId
        viewModel.selectedClassIds.update { if (id in it) it - id else it + (id to true) }
        val selected = viewModel.selectedClassIds.value.keys
        viewModel.emit(viewModel.state.value.copy(selectedClassIds = selected))
        viewModel.contactsDataSource.classIds = selected
        viewModel.contactsDataSource.setFilter(viewModel.state.value.contactFilter)
    }
}

class SendAsDirectMessagesToggleHandler(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val state = viewModel.state.value
        viewModel.emit(state.copy(sendAsDirectMessages = !state.sendAsDirectMessages))
    }
}

/**
 * The selection's events, by [kind]: 0 more contacts (the list pages by itself), 1 clear, 2 select all (every contact of
 * the list as it is searched and filtered now joins the selection), 3 remove one, 4 multi-select.
 */
class ContactsEventHandler(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?, private val kind: Int) :
    suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val state = viewModel.state.value
        when (kind) {
            1 -> {
                viewModel.selectedContactIds.value = emptyMap()
                viewModel.emit(state.copy(selectedContacts = emptyList()))
            }
            2 -> {
                val dataSource = viewModel.contactsDataSource
                var page: Int? = 1
                while (page != null) {
                    val (contacts, next) = dataSource.load(page, SELECT_ALL_PAGE_SIZE)
                    viewModel.selectedContactIds.update { selected -> selected + contacts.associateBy { it.contact?.userId.orEmpty() } }
                    page = next
                }
                val selected = viewModel.selectedContactIds.value.values.map { it.copy(isSelected = true) }
                viewModel.emit(viewModel.state.value.copy(selectedContacts = selected, showSelectAll = false))
            }
            3 -> {
                val id = (event as RemoveRecipient).contact.contact?.userId
                viewModel.selectedContactIds.update { it - id.orEmpty() }
                viewModel.emit(state.copy(selectedContacts = state.selectedContacts.filter { it.contact?.userId != id }))
            }
            4 -> viewModel.emit(state.copy(isMultiSelect = !state.isMultiSelect))
        }
    }
}

/** The page size in which select all reads the list. */
private const val SELECT_ALL_PAGE_SIZE = 100
