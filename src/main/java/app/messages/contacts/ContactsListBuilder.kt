/*
 * Builds the next contacts multi-selection from ContactsState's select-all flags and the users
 * already multi-selected in the view model's search state. Each section, and each guardian under a
 * student, goes to a kept or a removed list by role. When the user metadata use case is off,
 * selectedContactIds is rewritten as well. The result callback receives a copy of searchState with
 * the new selection, and searchState itself is not written here.
 */
package app.messages.contacts

import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.update

class ContactsListBuilder(
    private val viewModel: ChatViewModel2
) {

    suspend operator fun invoke(
        contactsState: ContactsState,
        result: (SearchContactsState) -> Unit
    ) {
        val filterList = mutableListOf<ContactsSectionItemUI>()
        val removedFilterList = mutableListOf<ContactsSectionItemUI>()
        // Holds user IDs only, so an entry whose contact is null contributes null.
        val multiSelectedUsers = viewModel.searchState.value.multiSelectedUsers.map { it.contact?.userId }
        val staffIsSelected = d_2.R(contactsState.sections, multiSelectedUsers)
        val guardiansSelected = d_2.Q(
            contactsState.sections,
            multiSelectedUsers,
            viewModel.isUserMetaDataEnabledUseCase()
        )
        val studentsSelected = d_2.S(contactsState.sections, multiSelectedUsers)

        // Because && binds tighter than ||, a role's select-all flag alone keeps a section.
        // Otherwise its ID must be multi-selected and that role's d_2 flag must be false. For
        // example, with the staff flag off, the ID selected and staffIsSelected true, the section
        // is removed. Guardians also need the metadata use case on, and any other role is always
        // removed.
        contactsState.sections.forEach { section ->
            val isCriteriaMet = when (section.contact?.role) {
                "Guardian" -> viewModel.isUserMetaDataEnabledUseCase() &&
                        (contactsState.selectAll.guardians || multiSelectedUsers.contains(section.contact?.userId) && !guardiansSelected)

                "Staff" -> contactsState.selectAll.staff || multiSelectedUsers.contains(section.contact?.userId) && !staffIsSelected

                "Student" -> contactsState.selectAll.students || multiSelectedUsers.contains(section.contact?.userId) && !studentsSelected

                else -> false
            }

            if (isCriteriaMet) {
                filterList.add(section)
            } else {
                removedFilterList.add(section)
            }

            // A student's guardians follow the guardian selection rules
            if (section.contact?.role == "Student") {
                val guardians = section.contact?.guardians ?: mutableListOf()
                guardians.forEach {
                    val data = ContactsSectionItemUI(contact = it)
                    if (contactsState.selectAll.guardians || multiSelectedUsers.contains(
                            it.userId
                        ) && !guardiansSelected
                    ) {
                        filterList.add(data)
                    } else {
                        removedFilterList.add(data)
                    }
                }
            }
        }

        // With the use case off, student items copied with isSelected true are added to
        // selectedContactIds by user ID when guardians are select-all. Otherwise the map is
        // emptied.
        if (!viewModel.isUserMetaDataEnabledUseCase()) {
            val guardianRemove = mutableListOf<ContactsSectionItemUI>()
            contactsState.sections.filter { it.contact?.role == "Student" }.map {
                val copy = it.contact?.copy(isSelected = true)
                if (copy != null) {
                    guardianRemove.add(it.copy(contact = copy))
                }
            }
            if (contactsState.selectAll.guardians) {
                guardianRemove.forEach {
                    viewModel.selectedContactIds.update { map ->
                        map.plus(
                            Pair(
                                first = it.contact?.userId ?: "",
                                second = it
                            )
                        )
                    }
                }
            } else {
                viewModel.selectedContactIds.update { emptyMap() }
            }
        }

        // Removal wins, so an ID in removedFilterList is dropped even if it was also kept.
        // distinctBy keeps the first copy, so earlier selections beat new items. For example,
        // prior [A], kept [A, B] and removed [C] give [A, B].
        val multiSelectedUseCase =
            viewModel.searchState.value.multiSelectedUsers.plus(filterList).filter { ite ->
                removedFilterList.map { it.contact?.userId }
                    .contains(ite.contact?.userId)
                    .not()
            }.distinctBy { it.contact?.userId }
        result(
            viewModel.searchState.value.copy(
                multiSelectedUsers = multiSelectedUseCase
            )
        )
    }
}
