/*
 * Renders a channel's member card: a header with a manage action, one contact row per member in
 * the UI state, and a notification-schedule bottom sheet. Each Member is mapped into a
 * ContactItemUI, with its role taken from user metadata and its reachability from a matching
 * notification schedule. User actions leave only as ThreadInfoEvent values through onEvent. The
 * exception is expandedState, which the rows and the sheet share: a row's second callback sets it
 * true, and the sheet's save and dismiss callbacks set it false.
 */
package app.threadinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.thread.ChatComposables
import app.chat.utils.ChatUtils
import app.mappers.ReachabilityStatus
import app.messages.contacts.ContactItems
import app.notifications.NotificationScheduleSheets
import app.ui.common.AppColors
import com.branelor.global.messages.ui.models.ContactItemUI
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.models.NotificationScheduleUI
import com.bumptech.glide.c_2
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import java.util.Locale

class ChannelMembersCardContent(
    val uiState: SchoolsScreenState,
    val onEvent: (ThreadInfoEvent) -> Unit,
    val channel: Channel,
    val canManage: Boolean,
    val currentUserState: MutableState<User?>,
    val expandedState: MutableState<Boolean>
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val memberTitle = stringResource(2132017715)
            val memberCount = channel.members.size
            // A dedicated string is used when the loaded member list has exactly two entries.
            // Otherwise the formatted string receives channel.memberCount, which is a separate
            // field from members.size.
            val memberSubtitle =
                if (memberCount == 2) stringResource(2132017592)
                else stringResource(2132017716, channel.memberCount)

            val ic_members = painterResource(2131231038)
            val ic_manage = stringResource(2132017552)
            // The manage action is enabled only when the caller allows it, the state permits
            // editing members, and the channel is not frozen.
            val isCanManage = canManage && uiState.canEditMembers && !uiState.channel.frozen

            val onManageClick = { onEvent(ThreadInfoEvent.OnAddMembersClick) }

            ChatComposables.SectionHeader(
                memberTitle,
                ic_members,
                onManageClick,
                ic_manage,
                subtitle = memberSubtitle,
                actionEnabled = isCanManage
            )

            HorizontalDivider(thickness = 1.dp, color = AppColors.divider)

            val members = uiState.members
            // A null member list renders only the header and divider; the sheet block below still
            // runs.
            if (members != null) {
                for (member in members) {
                    val userExtraData = member.user.extraData
                    val roleKey = userExtraData["metadata"]
                    // The role comes from extraData["metadata"]["role"] when metadata is a map and
                    // role is a string; any other shape, including a missing key, yields an empty
                    // role.
                    var role =
                        if (roleKey is Map<*, *>) {
                            val roleValKey = roleKey["role"]
                            if (roleValKey is String) {
                                val membersTmp = ChatUtils.formatRole(
                                    roleValKey,
                                    c_2.Q(currentUserState.value)
                                )
                                membersTmp
                            } else ""
                        } else ""
                    val isCanManage = canManage && uiState.canEditMembers && !uiState.channel.frozen
                    // The signed-in user's own row gets its role wrapped in a "you" label
                    if (member.user.id == currentUserState.value?.id) {
                        role = stringResource(2132017752, role)
                    }
                    val contactItemUIData = uiUserNotification(member)
                    // Reachability is read from the member's schedule, and a member with no
                    // schedule counts as REACHABLE; for example, schedules for users a and b leave
                    // member c reachable.
                    val notificationStatus =
                        contactItemUIData?.reachabilityStatus ?: ReachabilityStatus.REACHABLE
                    val contactItemUIData2 = ContactItemUI(
                        member.user.id,
                        member.user.name,
                        role,
                        member.user.image,
                        member.userId,
                        emptyList(),
                        attachments = emptyList(),
                        reactions = emptyList(),
                        reachabilityStatus = notificationStatus
                    )
                    val contactsSectionItemUIData =
                        ContactsSectionItemUI(contact = contactItemUIData2)
                    val defaultLocale = Locale.getDefault()

                    // The row is enabled on the same condition as the header action; a plain click
                    // asks for user info, while the second callback selects the member.
                    ContactItems.ContactItem(
                        defaultLocale,
                        emptyList(),
                        contactsSectionItemUIData,
                        false,
                        {},
                        {
                            // The selection event is sent first, then expandedState becomes true,
                            // which makes the sheet block below compose.
                            onEvent(ThreadInfoEvent.OnSelectMember(member))
                            expandedState.value = true
                        },
                        enabled = isCanManage,
                        onClick = { onEvent(ThreadInfoEvent.OnUserInfoClick(member)) },
                        itemStyle = uiState.contactItemStyle,
                        notificationScheduleEnabled = uiState.isNotificationScheduleEnabled
                    )
                }
            }
        }

        if (expandedState.value) {
            val density = LocalDensity.current
            // Keyed on density, so the sheet state survives recomposition and is rebuilt only if
            // density changes; it opens fully expanded with the partial stop skipped.
            val sheetState = remember(density) {
                SheetState(
                    skipPartiallyExpanded = true,
                    density = density,
                    initialValue = SheetValue.Expanded
                )
            }
            val isExpanded = expandedState.value
            // The sheet is seeded with selectedMember's existing schedule, or null when none
            // matches.
            val schedule = uiUserNotification(uiState.selectedMember)
            NotificationScheduleSheets.NotificationScheduleSheet(
                { updated ->
                    onEvent(ThreadInfoEvent.OnSaveNotificationSchedule(channel, uiState.selectedMember, updated))
                    // Save forwards the edited schedule for this channel and member, then closes
                    // the sheet; dismiss only closes it.
                    expandedState.value = false
                },
                uiState.selectedMember,
                uiState.currentUser,
                { expandedState.value = false },
                sheetState,
                isExpanded,
                uiState.isNotificationScheduleEnabled,
                schedule
            )
        }
    }

    /**
     * A linear scan returns the first schedule whose userId equals the member's user id, or null.
     * It runs once per rendered row, so rendering costs members times schedules comparisons.
     */
    private fun uiUserNotification(member: Member): NotificationScheduleUI? {
        val schedules = this.uiState.notificationSchedules
        var it2: NotificationScheduleUI? = null
        for (it in schedules) {
            if (it.userId == member.user.id) {
                it2 = it
                break
            }
        }
        return it2
    }
}
