/*
 * Bundles the channel, current user, members, feature flags, notification schedules and attachment
 * counts together with the callbacks for each user action into one immutable value.
 */
package app.threadinfo

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/**
 * Being a data class, a changed state is made with copy(). The two attachment counts default to
 * zero when omitted, while membersList and currentUser may be null.
 */
data class ThreadInfoState(
    val channel: Channel,
    val currentUserIsStaff: Boolean,
    val currentUser: User?, // user info from stream
    val goBack: ClickCallback,
    val mediaClick: ClickCallback,
    val fileClick: ClickCallback,
    val contactItemClick: ClickCallback,
    val pinnedMessageClick: ClickCallback,
    val addMembersClick: ValueCallback,
    val groupName: String,
    val membersList: List<Member>?,
    val memberToRemove: Member,
    val channelNameEdited: ValueCallback,
    val memberRemoved: ValueCallback,
    val membersAdded: ValueCallback,
    val continueToThread: ValueCallback,
    val threadAlreadyExists: ThreadExistsCallback,
    val isUserMetaDataEnabled: Boolean,
    val userInfoClick: ValueCallback,
    val isOfficeHoursEnabled: Boolean,
    val notificationSchedules: List<NotificationSchedule>,
    val mediaAttachmentsCount: Int = 0,
    val filesAttachmentsCount: Int = 0
)
