package app.preferences

import androidx.lifecycle.viewModelScope
import app.assignment.presenter.MessageActionsSuspendLambda
import app.compose.screens.SettingsUpdateLambda
import app.subscriptions.AttachmentsHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import mvi.MviViewModel
import notifications.SubscriptionRepository
import status.Idle
import usecase.ConfigFetcher
import usecase.LookupSource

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
    Event,
    GroupsNotificationsViewState,
    ViewModelEffect>() {

    init {
        on<SelectItemEvent>(SettingsUpdateLambda(this, null, 18))
        on<GroupsReceived2Event>(SettingsUpdateLambda(
            this, null, 19))
        on<SaveSubscriptionsEvent>(
            SaveSubscriptionsLambda(this,
                createNotificationDeviceUseCase,
                groupSubscriptionUseCase,
                null
            )
        )
        on<AuthUserReceivedEvent>(
            MessageActionsSuspendLambda(this, null, 3)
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
    override fun getState(): GroupsNotificationsViewState =
        GroupsNotificationsViewState(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            Idle,
        )
}
