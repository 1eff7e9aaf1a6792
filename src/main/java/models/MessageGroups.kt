/*
 * A list of message groups, held together as one value.
 */
package models

data class MessageGroups(val groups: List<MessageGroup>)
