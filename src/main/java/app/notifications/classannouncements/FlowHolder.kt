package app.notifications.classannouncements

import app.badges.Badges
import kotlin.coroutines.Continuation

/** Reloads the class announcements when the user's unread count changes (new announcements came, or some were read). */
internal class FlowHolder(private val viewModel: ClassAnnouncementsViewModel, continuation: Continuation<*>?) : suspend (Badges) -> Unit {
    private var unreadCount: Int? = null

    override suspend fun invoke(badges: Badges) {
        if (unreadCount != null && unreadCount != badges.unreadCount) viewModel.dispatch(ListRefreshRequested)
        unreadCount = badges.unreadCount
    }
}
