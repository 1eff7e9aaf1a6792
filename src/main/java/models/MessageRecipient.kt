/*
 * One recipient of a message group: name, role and id.
 */
package models

data class MessageRecipient(val name: String, val role: String, val id: String)
