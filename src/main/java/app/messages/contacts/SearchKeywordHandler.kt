/*
 * Applies a search keyword to the contacts screen, publishing state through the emit callback.
 * Selected contact ids are always cleared first. A non-empty query emits a search state with
 * filters and select-all hidden, then resets the data source's paging position so loading starts
 * over with the keyword. An empty query emits a student-filtered state and sets the Student filter
 * on the data source.
 */
package app.messages.contacts

import analytics.ContactsSearched
import analytics.MultiSelectContactsSearched
import com.branelor.global.messages.provider.domain.models.ChatUser
import com.branelor.global.messages.provider.domain.models.ContactFilter
import kotlinx.coroutines.flow.update
import numbers.isPositive

class SearchKeywordHandler(
    private val viewModel: ChatViewModel2,
) {

    suspend fun handle(keyword: InputSearch, emit: (ChatState) -> Unit) {
        viewModel.selectedContactIds.update { emptyMap() }
        if (keyword.query.isNotEmpty()) {
            // Analytics fire only for non-empty queries and only when isOfficeHoursEnabled is set;
            // multi-select tracks its own event.
            if (viewModel.state.value.isOfficeHoursEnabled) {
                val searchEvent = if (viewModel.state.value.isMultiSelect) MultiSelectContactsSearched else ContactsSearched
                viewModel.globalMessagesAnalytics.track(searchEvent)
            }
            val state = viewModel.state.value
            val contactsSource = SearchState(Bu.t_2.m(viewModel.contactsPagingData))
            emit(
                state.copy(
                    keyword = keyword.query,
                    contactsSource = contactsSource,
                    showFilters = false,
                    showSelectAll = false,
                    emptyMessageRes = 2132017558
                )
            )
            // Restart paging from the first page for the new keyword
            val dataSource = viewModel.contactsDataSource
            dataSource.keyword = keyword.query
            dataSource.nextCursor = null
            dataSource.nextPageKey = null
            dataSource.lastLoadedKey = null
            dataSource.pagingSource?.b()
            // Returning here keeps the empty-query branch below from running after a search.
            return
        }

        // An empty query lands here and always switches back to the Student filter, whatever the
        // user's role.
        val currentState = viewModel.state.value
        // The cast below assumes the current user is still staff, because isStaff in state was set
        // by loadContacts from the user's type.
        val showFilters = if (!viewModel.state.value.isStaff) {
            false
        } else {
            val staff = viewModel.userRepository.getCurrentUser() as ChatUser.Staff
            staff.studentsCount.isPositive() &&
                (viewModel.currentState.selectedContacts.isEmpty() || viewModel.state.value.isMultiSelect)
        }
        val query = keyword.query
        val filter = ContactFilter.Student
        val contactsSource = Students(Bu.t_2.m(viewModel.contactsPagingData))
        val emptyMessageRes = viewModel.emptyStateMessageRes()
        emit(
            currentState.copy(
                keyword = query,
                contactsSource = contactsSource,
                contactFilter = filter,
                showFilters = showFilters,
                emptyMessageRes = emptyMessageRes
            )
        )
        viewModel.contactsDataSource.setFilter(ContactFilter.Student)
    }
}
