/*
 * Applies selection changes held in view model state. The school and group functions call
 * updateSubscription only for items whose selection differs from a reference list. The channel
 * function branches on the selected member's role. The state function tracks whether the stored
 * config version differs from the default. Each function reads stateFlow.value and passes the new
 * state to the given lambda rather than setting it.
 */
package app.preferences

import actions.MemberSelectedAction
import app.sync.FlagRequest
import app.sync.ViewStateStore
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.ChannelState
import app.threadinfo.MemberSelection
import chat.ChatState
import chat.ChatViewModel2
import config.ConfigSource
import config.DefaultConfigSource
import events.MembersOpenedEvent
import holder.Holder
import io.getstream.chat.android.models.Member
import mapping.toChatUser
import numbers.orZero
import prefs.UserPreferencesRepository
import results.dataOrNull
import roles.MemberRole
import sheet.SheetHandle
import status.MessageFilter

suspend fun runSchools(
    t: SchoolsEvent,
    lambda: (SchoolsScreenState) -> Unit, viewModel: SchoolsViewModel
) {
    val d1 = viewModel
    // Example: schools A (selected), B and C (selected), with event ids B and C, give received B
    // and C; B then gets updateSubscription(B, true), A gets (A, false), and C, being in both
    // lists, gets no call.
    val selectedSchools = d1.stateFlow.value.schools.filter { it.isSelected }

    //already subscribed and not in new schools selection
    val receivedSchools = d1.stateFlow.value.schools
        .filter { school -> t.schools.any { it.id == school.id } }
    receivedSchools
        .filterNot { selectedSchools.contains(it) }
        .forEach { d1.userPreferencesRepository.updateSubscription(it.id, true) }

    //new subscriptions
    selectedSchools.filterNot { receivedSchools.contains(it) }
        .forEach { d1.userPreferencesRepository.updateSubscription(it.id, false) }

    lambda(
        d1.stateFlow.value.copy(
            closeSubscriptions = MessageFilter,
        )
    )
}

suspend fun runChannel(
    input: MemberSelection,
    lambda: (ChannelState) -> Unit, viewModel: ChannelInfoViewModel
) {
    val g1 = viewModel
    val members: List<Member>? = when (g1.roleRepository.getMemberRole(input.cid, input.member.userId)) {
        MemberRole.Owner, MemberRole.Admin -> {
            // The load uses the channel cid and member count from state, while the role lookup,
            // the tracked event and the update use input.cid.
            val cid = g1.stateFlow.value.channel.cid
            val memberCount = g1.stateFlow.value.channel.memberCount
            val loaded: List<Member>? = g1.membersRepository.loadMembers(memberCount, cid).dataOrNull()
            // A failed load gives null, which is tracked as size 0 and still passed to mapMembers
            // below.
            g1.analytics.track(
                MembersOpenedEvent(ou.q_2.h0(input.cid, ":", input.cid), loaded?.size.orZero(), false)
            )
            if (loaded != null && loaded.size == 2) {
                g1.channelUpdater.update(input.cid, "")
            }
            loaded
        }
        MemberRole.Moderator, MemberRole.Participant -> {
            // These roles show members from the input instead of loading them: null results of
            // toChatUser are dropped, the selected member is removed and duplicate ids keep their
            // first entry; the return skips the state update.
            val users = input.members
                ?.mapNotNull { member ->
                    member.user.toChatUser(g1.userRepository.getCurrentUser().role)
                }
                ?.filter { it.id != input.member.userId }
                ?.distinctBy { it.id }
            g1.showMembers(2132017713, users ?: emptyList())
            return
        }
    }

    lambda(
        g1.stateFlow.value.copy(
            members = g1.mapMembers(members),
            memberAction = MemberSelectedAction(input.member),
        )
    )
}

suspend fun runState(
    lambda: (ChatState) -> Unit, vm: ChatViewModel2,
    configSource: ConfigSource, sheetRef: Holder
) {
    val current = configSource.load().version
    val latest = DefaultConfigSource.DEFAULT
    val open = current != latest.version
    // Only a change of the flag dismisses any held sheet and emits state, so repeated calls with
    // the same version do nothing.
    if (vm.stateFlow.value.hasUpdate != open) {
        val sheet = sheetRef.value as SheetHandle?
        sheet?.dismiss()
        lambda(vm.stateFlow.value.copy(hasUpdate = open))
    }
}

suspend fun runSettings(
    vm: ViewStateStore,
    userPreferencesRepository: UserPreferencesRepository
) {
    // Sets compare by equality and drop duplicates; newly selected groups get false, groups
    // deselected since previousSelected get true, and groups in both sets get no call.
    vm.stateFlow.value.groups.filter { it.isSelected }.toSet().let { selected ->
        vm.stateFlow.value.previousSelected.toSet().let { previousSelected ->

            selected.filterNot { previousSelected.contains(it) }
                .forEach { u ->
                    userPreferencesRepository.updateSubscription(u.id, false)
                }

            previousSelected.filterNot { selected.contains(it) }
                .forEach { u ->
                    userPreferencesRepository.updateSubscription(u.id, true)
                }

        }
    }

    vm.sendEffect(FlagRequest(false))

}
