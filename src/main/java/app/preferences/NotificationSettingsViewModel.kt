/*
 * Wires the notification settings screen. Init registers one handler per event type and feeds the
 * notification groups and schools streams into state. The public methods only dispatch events or
 * reset the close flag. Every handler comes from one GroupsNotificationUpdateLambda bound to this
 * view model, except saving, which goes to SchoolSelectionLambda with the subscription use cases.
 */
package app.preferences

import androidx.lifecycle.viewModelScope
import app.compose.screens.GroupsNotificationUpdateLambda
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.util.LookupSource
import app.util.SubscriptionRepository
import events.DefaultCloseAction as Idle
import mvi.MviViewModel
import usecase.ConfigFetcher

class NotificationSettingsViewModel(
    getNotificationGroupsUseCase: ConfigFetcher,
    getSchoolsUseCase: ConfigFetcher,
    groupSubscriptionUseCase: LookupSource,
    createNotificationDeviceUseCase: SubscriptionRepository,
) : MviViewModel<
    GroupEvent,
    GroupsNotificationScreenState,
    Nothing>() {

    init {
        val handlers = GroupsNotificationUpdateLambda(this)
        on<GroupsReceived2>(handlers::onGroupsReceived)
        on<SelectItem>(handlers::onSelectItem)
        on<SaveSubscriptions>(
            SchoolSelectionLambda(this,
                createNotificationDeviceUseCase,
                groupSubscriptionUseCase,
            )
        )
        // The first handler argument is ignored; only the update is passed on.
        on<AuthUserReceived> { _, update -> handlers.onAuthUserReceived(update) }

        // combine waits until both flows have emitted, then calls onGroupsAndSchools with the
        // latest pair on each later emission of either flow; collection stops when viewModelScope
        // is cancelled.
        getNotificationGroupsUseCase.notificationGroups()
            .combine(getSchoolsUseCase.schools(), handlers::onGroupsAndSchools)
            .launchIn(viewModelScope)
    }

    /**
     * The screen starts with four empty lists and Idle, the value that onMessageShown restores.
     */
    override fun initialState(): GroupsNotificationScreenState =
        GroupsNotificationScreenState(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            Idle,
        )

    /** The groups page's events (a group checked or unchecked, save) go to their handlers. */
    fun add(event: GroupEvent) = dispatch(event)

    /** The page has closed after the save: the close request is handled. */
    fun onMessageShown() = setState(state.value.copy(closeGroups = Idle))
}
