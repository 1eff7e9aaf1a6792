/*
 * Builds the contacts screen state from the current user and any navigation arguments. It reads
 * the feature flag and current user, then picks a contacts source and a matching data source
 * filter by whether the user is staff. Chat users passed through navigation become contact rows.
 * Selection, initial contacts, thread details, filter visibility and locale are derived from those
 * rows and the nav flags. Everything is written back in one updateState call built from a copy of
 * the state read before.
 */
package app.messages.contacts

import com.branelor.global.messages.provider.domain.models.ChatUser
import com.branelor.global.messages.provider.domain.models.ContactFilter
import com.branelor.global.messages.ui.models.ContactItemUI
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import extensions.orFalse
import numbers.isPositive
import java.util.Locale

suspend fun ChatViewModel2.loadContacts(viewModel: ChatViewModel2) {
    // The flag is read here for messagingEnabled and read again later for the isMessagingEnabled
    // state field.
    viewModel.messagingEnabled.value = viewModel.featureFlagProvider.isEnabled()
    val user = viewModel.userRepository.getCurrentUser()
    val isStaff = user is ChatUser.Staff
    // Staff get the Student filter and non-staff get NoFilter; the filter set on the data source
    // always matches the state type wrapping the same paging data.
    val contactsSource: UiStateProvider = if (isStaff) {
        viewModel.contactsDataSource.setFilter(ContactFilter.Student)
        Students(Bu.i_2.of(viewModel.contactsPagingData))
    } else {
        viewModel.contactsDataSource.setFilter(ContactFilter.NoFilter)
        NoFilterState(Bu.i_2.of(viewModel.contactsPagingData))
    }

    // Each nav chat user becomes one row, and userId fills both userId and chatUserId. Null names,
    // roles, avatars and client ids become empty, and with no nav args or no chatUsers the list is
    // empty.
    val displayContacts: List<ContactsSectionItemUI> = viewModel.userMetadataNavArgs?.chatUsers?.map { chatContact ->
        ContactsSectionItemUI(
            contact = ContactItemUI(
                userId = chatContact.userId,
                name = chatContact.fullName.orEmpty(),
                role = chatContact.role?.name.orEmpty(),
                imageUrl = chatContact.avatarUrl.orEmpty(),
                chatUserId = chatContact.userId,
                associatedClientIds = chatContact.clientIds.orEmpty(),
                students = emptyList()
            )
        )
    } ?: emptyList()

    // This snapshot is the base of the final copy, so any field not set below keeps its current
    // value.
    val currentState = viewModel.state.value
    val navArgs = viewModel.userMetadataNavArgs
    // Outside multi-select, including when there are no nav args, the navigation contacts become
    // the selection; in multi-select the existing selection is kept.
    val selectedContacts = if (!navArgs?.isMultiSelect.orFalse()) {
        displayContacts
    } else {
        viewModel.state.value.selectedContacts
    }
    // For example, staff with a positive studentsCount and two nav contacts, outside multi-select,
    // get false.
    val showFilters = (isStaff && (user as ChatUser.Staff).studentsCount.isPositive() && displayContacts.isEmpty()) ||
        navArgs?.isMultiSelect.orFalse()
    val locale = Locale.forLanguageTag(user.language)
    // Thread details come from navigation only when navigation also supplied contacts; otherwise
    // the previous ones are kept.
    val threadDetails = if (navArgs != null && displayContacts.isNotEmpty()) {
        ThreadDetails(navArgs.cid, navArgs.isNewThread)
    } else {
        viewModel.state.value.threadDetails
    }
    val emptyMessageRes = viewModel.emptyStateMessageRes()
    val messagingEnabled = viewModel.featureFlagProvider.isEnabled()

    // A new thread with several recipients outside multi-select becomes a group thread
    val isNewGroupThread = displayContacts.size > 1 &&
        viewModel.userMetadataNavArgs?.isNewThread.orFalse() &&
        !viewModel.userMetadataNavArgs?.isMultiSelect.orFalse()
    val isMultiSelect = viewModel.userMetadataNavArgs?.isMultiSelect.orFalse()
    val latestNavArgs = viewModel.userMetadataNavArgs
    // In multi-select or when adding members, nav contacts become the initial contacts with
    // duplicates removed by userId, so ids [a, b, a] give [a, b]. With no nav contacts the
    // previous initial contacts stay.
    val initialContacts = if (displayContacts.size.isPositive() && latestNavArgs?.isMultiSelect.orFalse()) {
        displayContacts.distinctBy { it.contact?.userId }
    } else if (displayContacts.size.isPositive() && latestNavArgs?.isFromAddingMembers.orFalse()) {
        displayContacts.distinctBy { it.contact?.userId }
    } else {
        viewModel.state.value.initialContacts
    }
    val groupChatEnabled = viewModel.userSettingsProvider.isEnabled()

    viewModel.updateState(
        currentState.copy(
            isMultiSelect = isMultiSelect,
            isStaff = isStaff,
            locale = locale,
            contactsSource = contactsSource,
            selectedContacts = selectedContacts,
            initialContacts = initialContacts,
            threadDetails = threadDetails,
            isNewGroupThread = isNewGroupThread,
            showFilters = showFilters,
            emptyMessageRes = emptyMessageRes,
            isMessagingEnabled = messagingEnabled,
            isGroupChatEnabled = groupChatEnabled
        )
    )
}
