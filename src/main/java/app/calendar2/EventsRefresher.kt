package app.calendar2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EventsRefresher(val viewModel: CalendarViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    // The events page launches it in the view model's scope.
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // Refreshing only switches the current section to EVENTS and loads nothing itself.
        viewModel.setCurrentSection.setSection(Section.EVENTS)
    }
}
