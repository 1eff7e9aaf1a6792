package app.messages.contacts

/**
 * Search-contacts event that carries the search query text.
 */
data class InputSearch(val query: String) : SearchContactsEvent
