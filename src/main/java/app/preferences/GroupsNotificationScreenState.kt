/*
 * Holds the group picker lists, the old and new school records, and a close action.
 */
package app.preferences

import events.CloseAction
import model.SchoolRecord

data class GroupsNotificationScreenState(
    val groups: List<GroupPickerItem>,
    val selectedGroup: List<GroupPickerItem>,
    val oldGroups: List<SchoolRecord>,
    val newGroups: List<SchoolRecord>,
    val closeGroups:CloseAction
)
