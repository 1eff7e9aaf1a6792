package app.messages.contacts

/** An event of the quick-contacts screen. */
interface SearchContactsEvent
