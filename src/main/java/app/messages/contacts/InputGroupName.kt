/*
 * Search-contacts event that carries a group name string.
 */
package app.messages.contacts

internal data class InputGroupName(val groupName: String) : SearchContactsEvent
