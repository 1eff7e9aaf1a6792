/*
 * Group event delivering the picker's groups and which of them are selected.
 */
package app.preferences

data class GroupsReceived2(
    val groups: ArrayList<GroupPickerItem>,
    val selectedGroup: ArrayList<GroupPickerItem>
) : GroupEvent
