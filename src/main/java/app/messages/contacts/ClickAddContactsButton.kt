/*
 * Search-contacts event that carries a list of contact items.
 */
package app.messages.contacts

internal data class ClickAddContactsButton(val items: List<ContactsItem>) : SearchContactsEvent
