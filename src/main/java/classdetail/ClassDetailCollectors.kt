package classdetail

import app.badges.Badges
import app.participants.ChatParticipant
import domain.ClassRoom
import kotlin.coroutines.Continuation

/** Each current class becomes the switcher's current one. */
internal class CurrentClassCollector(private val viewModel: ClassDetailViewModel, completion: Continuation<*>?) :
    suspend (ClassRoom) -> Unit {
    override suspend fun invoke(classRoom: ClassRoom) = viewModel.dispatch(ChangeCurrentClass(classRoom))
}

/** Each badge list is handed to the switcher. */
internal class BadgesCollector(private val viewModel: ClassDetailViewModel, completion: Continuation<*>?) :
    suspend (List<Badges>) -> Unit {
    override suspend fun invoke(badges: List<Badges>) = viewModel.dispatch(UpdateBadges(badges))
}

/** Each unread count tells whether the switcher shows an unread badge. */
internal class UnreadBadgesCollector(private val viewModel: ClassDetailViewModel, completion: Continuation<*>?) :
    suspend (Int) -> Unit {
    override suspend fun invoke(unreadCount: Int) = viewModel.setState(viewModel.readState.copy(hasUnreadBadges = unreadCount > 0))
}

/** The first school with a logo gives the organization's logo. */
internal class SchoolsCollector(private val viewModel: ClassDetailViewModel, completion: Continuation<*>?) :
    suspend (List<ChatParticipant>) -> Unit {
    override suspend fun invoke(schools: List<ChatParticipant>) {
        schools.firstNotNullOfOrNull { it.logoUrl }?.let { viewModel.dispatch(LoadOrganizationLogo(it)) }
    }
}
