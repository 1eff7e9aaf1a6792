/*
 * Event holding a list of groups with an unchecked element type.
 */
package app.preferences

data class GroupsReceived(
    val groups: ArrayList<*>
)
