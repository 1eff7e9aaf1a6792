package app.messages.contacts

/**
 * Carries the raw query; data-class equality makes repeated identical queries compare equal.
 */
internal data class InputSearch(val query: String) : SearchContactsEvent
