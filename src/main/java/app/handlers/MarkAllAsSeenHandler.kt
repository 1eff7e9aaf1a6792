package app.handlers

import app.chat.ui2.MarkAllAsSeenUseCase
import app.notifications.classannouncements.ClassAnnouncementsViewModel
import app.result.Success
import com.branelor.notification.center.ui.ClassAnnouncementsState
import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType
import events.FreeProduct
import kotlin.coroutines.Continuation

/**
 * A view model's event handler, by [kind]: 8 marks all the class announcements as seen at the backend, then in the
 * list (the unread filter then shows none); a failure raises the error.
 */
internal class MarkAllAsSeenHandler(
    private val viewModel: ClassAnnouncementsViewModel,
    private val markAllAsSeen: MarkAllAsSeenUseCase,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, (ClassAnnouncementsState) -> Unit) -> Unit {
    override suspend fun invoke(event: Any?, update: (ClassAnnouncementsState) -> Unit) {
        val result = markAllAsSeen()
        val state = viewModel.state.value
        update(
            if (result !is Success) {
                state.copy(showErrorEvent = FreeProduct)
            } else {
                state.copy(announcements = if (state.filter == ActivityFilterType.ACTIVITY_FILTER_UNREAD) emptyList() else state.announcements.map { it.copy(seen = true) })
            },
        )
    }
}
