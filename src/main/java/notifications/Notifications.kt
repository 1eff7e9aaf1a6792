/*
 * Holds the notifications page's state and events. The view model loads the school's announcements
 * into a state flow on Refresh and clears the class-pick request on SelectClassConsumed; a top bar
 * and a list draw that state. The composables only read the state and call back; events reach the
 * view model through add, which is the only place the state changes.
 */
package notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.announcements.GetAnnouncementsUseCase
import app.result.Success
import com.branelor.app.R
import com.branelor.rooms.notification.center.provider.domain.models.Announcement
import com.branelor.rooms.notification.center.provider.domain.models.AnnouncementsList
import events.CloseAction
import events.DefaultCloseAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The notifications page's state: the school's notifications, and the one-shot request to pick a class. */
data class NotificationsState(
    val notifications: List<Announcement> = emptyList(),
    val selectClassEvent: CloseAction = DefaultCloseAction,
)

/** The notifications page's events. */
sealed interface NotificationsEvent {
    /** Load the notifications again. */
    data object Refresh : NotificationsEvent

    /** The page has acted on the request to pick a class. */
    data object SelectClassConsumed : NotificationsEvent
}

/** The notifications page: the school's announcements ([getAnnouncementsUseCase]). */
class NotificationsViewModel(private val getAnnouncementsUseCase: GetAnnouncementsUseCase) : ViewModel() {
    private val mutableState = MutableStateFlow(NotificationsState())
    val state: StateFlow<NotificationsState> = mutableState

    fun add(event: NotificationsEvent) {
        when (event) {
            // Each Refresh starts its own coroutine in the view model's scope; a failed result
            // leaves the current list unchanged.
            NotificationsEvent.Refresh -> viewModelScope.launch {
                val result = getAnnouncementsUseCase.getAnnouncements()
                if (result is Success) {
                    // update applies the copy atomically, so a SelectClassConsumed handled at the
                    // same time is not lost.
                    mutableState.update { it.copy(notifications = (result.data as AnnouncementsList).announcements) }
                }
            }
            // Puts the default action back, so the request counts as handled.
            NotificationsEvent.SelectClassConsumed -> mutableState.update { it.copy(selectClassEvent = DefaultCloseAction) }
        }
    }
}

/** The page's bar; its action opens the notifications ([onNotificationClick]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsTopBar(scrollBehavior: TopAppBarScrollBehavior, state: NotificationsState, onNotificationClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.notifications)) },
        actions = { TextButton(onClick = onNotificationClick) { Text(state.notifications.count { !it.seen }.toString()) } },
        scrollBehavior = scrollBehavior,
    )
}

/** The notifications, one row each: the class and the text. */
@Composable
fun NotificationsList(state: NotificationsState, onEvent: (NotificationsEvent) -> Unit, modifier: Modifier) {
    LazyColumn(modifier) {
        // Rows are keyed by announcement id, so a refresh that reorders items keeps each row's
        // state with its item; duplicate ids would make LazyColumn throw.
        items(state.notifications, key = { it.id }) { notification ->
            Column(Modifier.padding(16.dp)) {
                Text(notification.className)
                Text(notification.content)
            }
        }
    }
}
