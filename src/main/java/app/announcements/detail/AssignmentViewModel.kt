/*
 * Holds the announcement detail's state in a state flow and changes it by event: a toggle records
 * which text the user asked for, and a refresh loads the feed entry through the session API on the
 * view model's scope. Opening changes nothing.
 */
package app.announcements.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.ResultFailure
import app.core.result.ResultSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.SessionApi

/** The announcement detail's view model: it loads the feed's announcement by its id and keeps which text is shown. */
class AssignmentViewModel(private val api: SessionApi) : ViewModel() {
    private val state = MutableStateFlow(AnnouncementState())
    val stateFlow: StateFlow<AnnouncementState> = state

    fun onEvent(event: AnnouncementEvent) {
        when (event) {
            AnnouncementEvent.OnOpen -> Unit
            is AnnouncementEvent.ToggleReadme -> state.update { it.copy(literateReadme = event.literateReadme) }
            is AnnouncementEvent.OnRefresh -> viewModelScope.launch {
                // A first load sets the result to null so the detail shows loading, while a
                // refresh keeps the old announcement on screen until the new one arrives.
                if (!event.isRefresh) state.update { it.copy(result = null) }
                val result = try {
                    ResultSuccess(results.ResultSuccess(api.combinedFeedEntry(event.announcementId).toAnnouncementUi()))
                } catch (e: Exception) {
                    ResultFailure(e)
                }
                // The default text follows the loaded announcement's isTranslated flag, and a
                // failure sets it to false.
                state.update { it.copy(result = result, readmeByDefault = result is ResultSuccess && result.data.value.isTranslated) }
            }
        }
    }
}
