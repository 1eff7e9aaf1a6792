package app.preferences

import Bu.t_2
import analytics.AmplitudeTracker
import androidx.lifecycle.viewModelScope
import app.mappers.toFlowWrapper
import app.messages.sync.MessagesHelper
import app.flow.suspend.RoomsFeatureFlags
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rooms.RoomsUserRepository
import usecase.UseCase
import viewmodel.BaseViewModel

class NotificationsPreferencesViewModel(
    private val analytics: AmplitudeTracker,
    getRoomsUser: RoomsUserRepository,
    private val flagManager: RoomsFeatureFlags,
    getAuthUserUseCase: MessagesHelper,
    getNotificationsPreferencesUseCase: UseCase,
    private val saveNotificationsPreferencesUseCase: UseCase
) : BaseViewModel<MessageNotificationScreenState, MessageNotificationScreenEvent>() {

    /**
     * Handlers are registered first. The three flows are then collected in viewModelScope and are
     * cancelled when the view model is cleared.
     */
    init {
        register(AuthUserReceived2::class.java, ::onAuthUserReceived)
        register(RoomsUserReceived::class.java, ::onRoomsUserReceived)
        register(NotificationPreferencesReceived::class.java, ::onNotificationPreferencesReceived)
        register(EmailEnabledChange::class.java, ::onEmailEnabledChange)
        register(SmsEnabledChange::class.java, ::onSmsEnabledChange)
        register(SmsChannelSelected::class.java, ::onSmsChannelSelected)
        register(EmailChannelSelected::class.java, ::onEmailChannelSelected)

        // The channels flow and onAuthUserFlowReceived go to t_2.z, and the flow it returns is
        // what gets launched.
        t_2.z(getAuthUserUseCase.loadChannelsFlow().toFlowWrapper(), ::onAuthUserFlowReceived)
            .launchIn(viewModelScope)

        getRoomsUser
            .roomsUserFlow()
            .toFlowWrapper()
            .onEach(::onRoomsUserCorrespondOnReceived)
            .launchIn(viewModelScope)

        // Preferences are observed from the repository source directly rather than through a use
        // case call.
        getNotificationsPreferencesUseCase.repository.source.observe()
            .onEach(::onMessagePreferencesCorrespondOnReceived)
            .launchIn(viewModelScope)

    }

    override fun initialState(): MessageNotificationScreenState {
        return MessageNotificationScreenState()
    }

}
