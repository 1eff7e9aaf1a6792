package app.preferences

import androidx.lifecycle.viewModelScope
import app.assignment.presenter.MessageActionsSuspendLambda
import app.compose.screens.SettingsUpdateLambda
import app.subscriptions.AttachmentsHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.util.LookupSource
import app.util.SubscriptionRepository
import events.DefaultCloseAction as Idle
import mvi.MviViewModel
import usecase.ConfigFetcher

/**
 * Each on<...> call registers the handler for one event type. All of them are set up in init,
 * before the combined groups and schools flow below starts collecting.
 */
class NotificationSettingsViewModel(
    getNotificationGroupsUseCase: ConfigFetcher,
    getSchoolsUseCase: ConfigFetcher,
    groupSubscriptionUseCase: LookupSource,
    createNotificationDeviceUseCase: SubscriptionRepository,
    val mapper: AttachmentsHelper,
) : MviViewModel<
    GroupEvent,
    GroupsNotificationScreenState,
    Nothing>() {

    init {
        on<GroupsReceived2>(SettingsUpdateLambda(this, null, 18))
        on<SelectItem>(SettingsUpdateLambda(
            this, null, 19))
        on<SaveSubscriptions>(
            SchoolSelectionLambda(this,
                createNotificationDeviceUseCase,
                groupSubscriptionUseCase,
            )
        )
        on<AuthUserReceived>(
            MessageActionsSuspendLambda(this, null, 4)
        )

        // combine emits only after both flows have produced a value, then again on every emission
        // from either. Collection stops when viewModelScope is cancelled.
        getNotificationGroupsUseCase.notificationGroups()
            .combine(getSchoolsUseCase.schools(), SettingsUpdateLambda(this, null, 20))
            .launchIn(viewModelScope)
    }

    /**
     * The screen starts with four empty lists and Idle status until the combined flow delivers
     * data.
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
