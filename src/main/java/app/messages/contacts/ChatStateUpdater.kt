/*
 * Resets the contact picker and flips its toggled mode, reporting the result through one setState
 * call. It first clears both selection maps and the contacts data source's remembered search,
 * filter and cursor, then invalidates its source so results reload. When not toggled, it rebuilds
 * the current tab with fresh contact flows and clears search, selection and filter. When toggled,
 * it clears search results and recomputes whether members can be added. Both paths reload the
 * contact count and staff action visibility.
 */
package app.messages.contacts

import app.messages.models.ChatUser
import app.util.isTrue
import kotlinx.coroutines.flow.update

/**
 * Updater for chat state.
 */
internal class ChatStateUpdater(
    private val viewModel: ChatViewModel2,
) {
    suspend fun update(setState: (ChatState) -> Unit) {
        viewModel.selectedContactIds.update { emptyMap() }
        viewModel.selectedClassIds.update { emptyMap() }
        viewModel.contactsDataSource.apply {
            lastSearch = null
            lastFilter = null
            lastCursor = null
            // Invalidation comes after the last search, filter and cursor are nulled, so the next
            // load starts without them; when source is null nothing is invalidated.
            source?.invalidate()
        }
        val state = viewModel.state
        val search = ""
        // A false isToggled leads to the branch that sets it true, and a true one to the branch
        // that sets it false, so each call flips the mode.
        if (!state.value.isToggled) {
            val current = state.value
            val count = viewModel.loadContactsCount()
            // Rebuild the items of the currently selected tab
            val tab = when (viewModel.currentState.tab) {
                is AllContacts -> AllContacts(viewModel.createContactsFlow(true))
                is GroupContacts -> GroupContacts(viewModel.createContactsFlow(true))
                is Staff -> Staff(viewModel.createContactsFlow(true))
                is Students -> Students(viewModel.createContactsFlow(true))
                else -> state.value.tab
            }
            // Staff actions need staff mode and a user whose canMessage passes isTrue; outside
            // staff mode the user is never fetched.
            val showStaffActions = if (state.value.isStaffMode) {
                val user = viewModel.getChatUserUseCase.getChatUser() as ChatUser.Staff
                user.canMessage.isTrue()
            } else {
                false
            }
            setState(
                current.copy(
                    isToggled = true,
                    searchQuery = search,
                    selection = null,
                    tab = tab,
                    filter = null,
                    canAddMembers = false,
                    showStaffActions = showStaffActions,
                    showContacts = true,
                    contactsCount = count,
                )
            )
            // Returning here keeps the toggled branch below from also running and calling setState
            // a second time.
            return
        }
        val current = state.value
        val count = viewModel.loadContactsCount()
        // Member capacity is checked only when leaving toggled mode, from the current member count
        // against memberLimit; entering toggled mode forces canAddMembers to false.
        val canAddMembers = viewModel.canAddMembers(
            viewModel.currentState.threadMembers.size,
            viewModel.memberLimit,
        )
        // Unlike the branch above, this also requires an empty member list, so staff actions hide
        // once any member is present.
        val showStaffActions = if (state.value.isStaffMode) {
            val user = viewModel.getChatUserUseCase.getChatUser() as ChatUser.Staff
            user.canMessage.isTrue() && viewModel.currentState.threadMembers.isEmpty()
        } else {
            false
        }
        setState(
            current.copy(
                isToggled = false,
                searchQuery = search,
                searchResults = emptyList(),
                canAddMembers = canAddMembers,
                showStaffActions = showStaffActions,
                showContacts = true,
                contactsCount = count,
            )
        )
    }
}
