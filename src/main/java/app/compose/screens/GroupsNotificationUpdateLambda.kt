package app.compose.screens

import app.participants.ChatParticipant
import app.preferences.GroupsNotificationScreenState
import app.preferences.GroupsReceived2
import app.preferences.NotificationSettingsViewModel
import app.preferences.SelectItem
import model.SchoolRecord
import remote.SchoolRecordDto
import result.DataResult
import result.ResultSuccess

/**
 * The group notification page's handlers ([NotificationSettingsViewModel]; cases 18 to 20 of [SettingsUpdateLambda]
 * and case 4 of [app.assignment.presenter.MessageActionsSuspendLambda], moved here): the groups received, a group
 * checked or unchecked, the groups and the schools loaded, and the close request consumed.
 */
class GroupsNotificationUpdateLambda(private val viewModel: NotificationSettingsViewModel) {

    fun onGroupsReceived(event: GroupsReceived2, update: (GroupsNotificationScreenState) -> Unit) {
        val state = viewModel.state.value
        val groups = event.groups
        val selected = event.selectedGroup
        // The same selected list is the selection, the subscribed groups and the groups to save, so a save
        // without a change changes no subscription.
        update.invoke(state.copy(groups = groups, selectedGroup = selected, oldGroups = selected, newGroups = selected))
    }

    fun onSelectItem(event: SelectItem, update: (GroupsNotificationScreenState) -> Unit) {
        val list = Js.z_2.t1(event.selectedGroups) as ArrayList<SchoolRecord>
        val record = event.item
        // Checking appends the record and unchecking removes its first equal occurrence.
        // event.selectedGroups itself is left as given, since the change is made on the list
        // built from it.
        if (event.checked) list.add(record) else list.remove(record)
        update.invoke(viewModel.state.value.copy(selectedGroup = list, newGroups = list))
    }

    fun onGroupsAndSchools(groupsResult: ResultSuccess, schoolsResult: ResultSuccess) {
        val models = (groupsResult as DataResult).data as Iterable<*>
        // The records keep the order of the DTOs, and the selected flag is carried over
        // from each DTO.
        val list = ArrayList<SchoolRecord>(Js.v_2.k0(models, 10))
        for (model in models) {
            model as SchoolRecordDto
            list.add(SchoolRecord(model.id, model.name, model.selected, model.schoolId))
        }
        // Built from every record before grouping. It can therefore hold a record whose
        // school is missing from the schools result, such as r3 above, even though that
        // record never shows in the grouped list.
        val selected = ArrayList<SchoolRecord>()
        for (record in list) {
            if (record.selected) selected.add(record)
        }
        val grouped = ArrayList<SchoolRecord>()
        // Each school with members is emitted as a header row followed by its members.
        for (school in (schoolsResult as DataResult).data as Iterable<*>) {
            school as ChatParticipant
            var members: ArrayList<Any?>? = ArrayList()
            for (record in list) {
                if (record.schoolId == school.id) members!!.add(record)
            }
            // A school with no matching records is dropped, so no empty header appears.
            // Each header row has id 0, selected false and the school's own id. Example:
            // schools S1 and S2 with records r1(S1), r2(S1) and r3(S3) give [S1 header,
            // r1, r2]. S2 is dropped, and r3 appears nowhere in grouped.
            if (members!!.isEmpty()) members = null
            if (members != null) {
                grouped.add(SchoolRecord(0L, school.name, false, school.id))
                for (member in members) grouped.add(member as SchoolRecord)
            }
        }
        // The grouped list is not applied here. It goes back through dispatch as
        // GroupsReceived2, which onGroupsReceived turns into state.
        viewModel.dispatch(GroupsReceived2(grouped, selected))
    }

    fun onAuthUserReceived(update: (GroupsNotificationScreenState) -> Unit) {
        update.invoke(viewModel.state.value.copy(closeGroups = events.DefaultCloseAction))
    }
}
