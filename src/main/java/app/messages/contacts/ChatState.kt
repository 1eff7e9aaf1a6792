package app.messages.contacts

import Is.i_2
import androidx.paging.PagingData
import app.messages.common.Event
import com.branelor.global.messages.provider.repository.remote.api.models.ClassDTO
import com.branelor.global.messages.provider.domain.models.ContactFilter
import com.branelor.global.messages.provider.domain.models.ContactType
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.Flow
import java.util.Locale

/** The quick contacts' screen state ([ChatViewModel2]). */
data class ChatState(
    val isMultiSelect: Boolean = false,
    val isStaff: Boolean = false,
    val locale: Locale = Locale.getDefault(),
    /** The contacts that the list shows, by tab: students, every role, or the search's results. */
    val contactsSource: UiStateProvider? = null,
    val keyword: String = "",
    val selectedContacts: List<ContactsSectionItemUI> = emptyList(),
    val initialContacts: List<ContactsSectionItemUI> = emptyList(),
    val threadDetails: ThreadDetails? = null,
    val isNewGroupThread: Boolean = false,
    val showFilters: Boolean = false,
    val showSelectAll: Boolean = false,
    val emptyMessageRes: Int = 0,
    val isMessagingEnabled: Boolean = false,
    val isGroupChatEnabled: Boolean = false,
    val isOfficeHoursEnabled: Boolean = false,
    val contactFilter: ContactFilter = ContactFilter.NoFilter,
    val contactType: ContactType? = null,
    /** The classes tab: the user's classes, and the ids of those picked. */
    val classes: List<ClassDTO> = emptyList(),
    val selectedClassIds: Set<String> = emptySet(),
    val threadState: MessageThreadState = MessageThreadState.Idle,
    val showGroupName: Boolean = false,
    /** The group's name typed (the thread is renamed to it with the first message). */
    val messageName: String = "",
    val recipientsHeader: RecipientsHeader = RecipientsHeader(),
    val canSendAsDirectMessages: Boolean = false,
    val sendAsDirectMessages: Boolean = false,
    val isAddingMembers: Boolean = false,
    val showAllRecipients: Boolean = false,
    val totalItems: Int = 0,
    /** Where the screen goes next, once: back, a user's details, a thread, the hidden threads. */
    val goBack: Boolean = false,
    val userMetadataNavArgs: UserMetadataNavArgs? = null,
    val openThreadCid: String? = null,
    val showHiddenThreads: Boolean = false,
    /** The message sent, once (the screen then opens its thread). */
    val sentEvent: Event<i_2>? = null,
) {
    /** The search text (the keyword typed). */
    val searchQuery: String get() = keyword

    /** The members of the thread that the first message makes: the contacts selected. */
    val threadMembers: List<ContactsSectionItemUI> get() = selectedContacts
}

/** The recipients above the composer: whether they make a group, and its members (the user last). */
data class RecipientsHeader(
    val isGroup: Boolean = false,
    val isEditing: Boolean = false,
    val membersCount: Int = 0,
    val members: List<User> = emptyList(),
)

/** The thread that the navigation arguments name, and whether it is new. */
data class ThreadDetails(val cid: String?, val isNewThread: Boolean?)

/** The thread of the selected contacts: none yet, or the one made ([isNew] while it has no message). */
sealed class MessageThreadState {
    object Idle : MessageThreadState()

    data class Content(val cid: String, val isNew: Boolean) : MessageThreadState() {
        val isNewThread: Boolean get() = isNew
    }
}

/** The contacts' pages that a tab's state ([Students], [NoFilterState], [SearchState]) holds. */
@Suppress("UNCHECKED_CAST")
val UiStateProvider.contactPages: Flow<PagingData<ContactsSectionItemUI>>
    get() = state as Flow<PagingData<ContactsSectionItemUI>>

/** A row of the contacts list that can be selected, as [SearchContactsState] and [ClickAddContactsButton] name it. */
typealias SelectableContactEntityItem = ContactsSectionItemUI

typealias ContactsItem = ContactsSectionItemUI
