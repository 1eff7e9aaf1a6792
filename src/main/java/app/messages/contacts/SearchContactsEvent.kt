package app.messages.contacts

/** An event of the quick-contacts screen. */
interface SearchContactsEvent {
    // The events under the names that the first commit's collectors give them (SearchContactsEvent.X): each is the
    // quick contacts' event that ChatViewModel2 registers under the other name.
    /** The role filter picked. */
    typealias SelectQuickContactsFilter = ContactTypeSelected
    typealias SelectContact = app.messages.contacts.SelectContact

    /** The user's details that a contact's info opened have been taken by the screen ([ConsumeUserInfoClickCollector]). */
    object OnConsumeUserInfoClick : SearchContactsEvent
}
