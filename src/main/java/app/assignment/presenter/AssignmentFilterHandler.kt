package app.assignment.presenter

import app.notifications.classannouncements.ClassAnnouncementsViewModel
import com.branelor.notification.center.ui.ClassAnnouncementsState
import kotlin.coroutines.Continuation

/** A view model's event handler, by [kind]: 4 marks the class announcements as refreshing (their loader reloads them). */
internal class AssignmentFilterHandler(
    private val viewModel: ClassAnnouncementsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, (ClassAnnouncementsState) -> Unit) -> Unit {
    override suspend fun invoke(event: Any?, update: (ClassAnnouncementsState) -> Unit) {
        update(viewModel.state.value.copy(isRefreshing = true))
    }
}
