package app.threadinfo

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

// The thread-info screen's events, each handled by the one handler ChannelInfoViewModel registers for its type.

object RefreshChannel
object EditChannelNameClicked
data class ChannelNameChanged(val name: String)
object EditChannelNameDismissed
object SaveChannelNameClicked
object AddMembersClicked : ThreadInfoEvent()
data class MembersSelected(val userIds: List<String>)
object AddMembersDismissed
data class MemberClicked(val member: Member) : ThreadInfoEvent()
data class RemoveMemberClicked(val member: Member)
object RemoveMemberConfirmed
object RemoveMemberDismissed
object LeaveChannelClicked
object LeaveChannelConfirmed
object LeaveChannelDismissed
object MediaClicked : ThreadInfoEvent()
object PinnedMessagesClicked
object FilesClicked
object ViewAllMembersClicked
object OfficeHoursClicked
data class NotificationScheduleClicked(val member: Member)
object ErrorDismissed
data class UserProfileClicked(val user: User)
object BackClicked

/** The channel as a channel update brings it (ChannelEventCollector's). */
data class ChannelUpdateReceived(val channel: Channel)
