package app.messages.contacts

import com.branelor.global.messages.provider.domain.models.ContactType
import com.branelor.global.messages.ui.models.ContactsSectionItemUI

// The quick contacts' events (ChatViewModel2 registers one handler for each).
data class UserMetadataClick(val contact: ContactsSectionItemUI) : SearchContactsEvent
data class UserInfoClick(val contact: ContactsSectionItemUI) : SearchContactsEvent
object MultiSelectToggle : SearchContactsEvent
data class ContactTypeSelected(val contactType: ContactType) : SearchContactsEvent
data class SelectContact(val contact: ContactsSectionItemUI) : SearchContactsEvent
object LoadMore : SearchContactsEvent
data class ThreadClick(val cid: String) : SearchContactsEvent
data class ContactClick(val contact: ContactsSectionItemUI) : SearchContactsEvent
object Retry : SearchContactsEvent
object BackClick : SearchContactsEvent
internal typealias UpdateGroupName = InputGroupName
data class ClassClick(val classId: String) : SearchContactsEvent
object SendAsDirectMessagesToggle : SearchContactsEvent
object CreateThreadClick : SearchContactsEvent
object ClearSelection : SearchContactsEvent
data class ContactInfoClick(val contact: ContactsSectionItemUI) : SearchContactsEvent
object ViewAllClick : SearchContactsEvent
object AddMembersClick : SearchContactsEvent
object SelectAllClick : SearchContactsEvent
object ShowHiddenThreads : SearchContactsEvent
data class RemoveRecipient(val contact: ContactsSectionItemUI) : SearchContactsEvent
data class OnShowTotalItems(val totalItems: Int) : SearchContactsEvent

/** A class of the classes tab picked, as the first commit's SelectClassCollector names it. */
typealias SelectClass = ClassClick

/** A contact's details opened, as the first commit's ContactInfoClickCollector names it. */
typealias OnContactInfoClick = ContactInfoClick
