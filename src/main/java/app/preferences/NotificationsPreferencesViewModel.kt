/*
 * Keeps the message notification screen's state in step with three observed sources: the auth
 * user, the rooms user and the stored notification settings. Each emitted value is turned into an
 * event that one of the handlers registered in init applies to state. Email, SMS and SMS window
 * changes from the user are built into a NotificationPreference and saved through the save use
 * case. The screen learns the outcome from two one-shot fields set to FreeProduct. Settings values
 * are handed, with this view model, to MessagePreferencesCollector rather than written into state
 * here.
 */
package app.preferences

import app.analytics.AmplitudeTracker
import androidx.lifecycle.viewModelScope
import app.mappers.mapValueOrNull
import app.messages.sync.AuthUserUseCase
import app.flow.suspend.RoomsFeatureFlags
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.notifications.NotificationSettings
import app.notifications.NotificationsPreferencesUseCase
import app.rooms.GetRoomsUserUseCase
import app.rooms.model.RoomsUser
import app.viewmodel.BaseStateViewModel
import events.DefaultCloseAction
import events.FreeProduct
import model.ChatSession
import models.DeliveryFrequency
import models.DeliverySchedule
import models.NotificationChannel
import models.NotificationPreference
import models.NotificationService

class NotificationsPreferencesViewModel(
    private val analytics: AmplitudeTracker,
    getRoomsUser: GetRoomsUserUseCase,
    private val flagManager: RoomsFeatureFlags,
    getAuthUserUseCase: AuthUserUseCase,
    getNotificationsPreferencesUseCase: NotificationsPreferencesUseCase,
    private val saveNotificationsPreferencesUseCase: NotificationsPreferencesUseCase
) : BaseStateViewModel<MessageNotificationScreenState, MessageNotificationScreenEvent>() {

    /**
     * Handlers are registered before any flow below is launched, so the values those flows emit
     * are routed to them.
     */
    init {
        onEvent(AuthUserReceived::class.java, ::onAuthUserReceived)
        onEvent(OnRoomsUserReceived::class.java, ::onRoomsUserReceived)
        onEvent(NotificationPreferencesReceived::class.java, ::onNotificationPreferencesReceived)
        onEvent(EmailEnabledChange::class.java, ::onEmailEnabledChange)
        onEvent(SmsEnabledChange::class.java, ::onSmsEnabledChange)
        onEvent(SmsChannelSelected::class.java, ::onSmsChannelSelected)
        onEvent(EmailChannelSelected::class.java, ::onEmailChannelSelected)

        // The auth user flow goes through onAuthUserFlowReceived, and the flow that onEach returns
        // is what gets launched.
        getAuthUserUseCase.observeAuthUser().mapValueOrNull().onEach(::onAuthUserFlowReceived)
            .launchIn(viewModelScope)

        // A null rooms user is dropped in onRoomsUserCorrespondOnReceived, so the phone fields
        // keep their last values.
        getRoomsUser
            .observeRoomsUser()
            .mapValueOrNull()
            .onEach(::onRoomsUserCorrespondOnReceived)
            .launchIn(viewModelScope)

        // Preferences are read straight from the repository's data source; collection runs as long
        // as viewModelScope does.
        getNotificationsPreferencesUseCase.repository.dataSource.observePreferences()
            .onEach(::onMessagePreferencesCorrespondOnReceived)
            .launchIn(viewModelScope)

    }

    /**
     * The arguments are positional, so the field order of MessageNotificationScreenState decides
     * where each false and empty string lands; both one-shot events start at DefaultCloseAction.
     */
    override fun initialState(): MessageNotificationScreenState {
        return MessageNotificationScreenState(
            false, false, false, false, null, false, "", "", DefaultCloseAction, DefaultCloseAction
        )
    }

    /**
     * A null session sends no event, so the guardian and SMS flags keep their previous values.
     */
    private fun onAuthUserFlowReceived(authUser: ChatSession?) {
        authUser?.let { sendEvent(AuthUserReceived(it)) }
    }

    private fun onRoomsUserCorrespondOnReceived(roomsUser: RoomsUser?) {
        roomsUser?.let { sendEvent(OnRoomsUserReceived(it)) }
    }

    private suspend fun onMessagePreferencesCorrespondOnReceived(settings: NotificationSettings) {
        MessagePreferencesCollector(settings, this).collect()
    }

    /** The SMS section shows to guardians while SMS messages are on; its showing is logged. */
    private fun onAuthUserReceived(event: AuthUserReceived) {
        val isGuardian = event.authUser.isRoomsUserGuardian()
        // The feature flag is read again on each auth user emission; a flag change alone does not
        // update state.
        val isSmsActive = flagManager.isMessagesOneWaySMSEnabled
        updateState { it.copy(isGuardian = isGuardian, isFlagSmsMessagesActive = isSmsActive) }
        if (isGuardian && isSmsActive) {
            analytics.logEvent(AnalyticsEvent.MessagesNotificationPreferencesSectionViewed)
        }
    }

    private fun onRoomsUserReceived(event: OnRoomsUserReceived) {
        val user = event.roomsUser
        // Null phone number or verification time become empty strings, so these state fields never
        // hold null.
        updateState {
            it.copy(phoneNumber = user.phoneNumber.orEmpty(), phoneNumberVerifiedAt = user.phoneNumberVerifiedAt.orEmpty())
        }
    }

    private fun onNotificationPreferencesReceived(event: NotificationPreferencesReceived) {
        // All three fields are replaced together; a null smsPreferences makes a later SMS toggle
        // save with no delivery schedule.
        updateState {
            it.copy(emailEnabled = event.emailEnabled, smsEnabled = event.smsEnabled, smsPreferences = event.smsPreferences)
        }
    }

    private suspend fun onEmailEnabledChange(event: EmailEnabledChange) {
        // Email never carries a schedule; only the enabled flag is saved.
        save(NotificationPreference(NotificationService.MESSAGES, NotificationChannel.EMAIL, event.enabled, null))
    }

    /** The SMS delivery (its window or digest) stays as it was. */
    private suspend fun onSmsEnabledChange(event: SmsEnabledChange) {
        // The schedule comes from the last received preferences, so toggling before they arrive
        // saves a null schedule.
        save(smsPreference(event.enabled, currentStateOrThrow.smsPreferences))
    }

    /** A window that does not start before it ends is not saved: the start time is shown in error. */
    private suspend fun onSmsChannelSelected(event: SmsChannelSelected) {
        val preferences = event.smsPreferences
        // For example, with CUSTOM_HOURS a start of 20:00 and an end of 08:00 make isBefore false,
        // so the error shows and nothing is saved; equal times fail too. Other frequencies skip
        // this check.
        val startsBeforeEnd = preferences.deliveryStartTime.isBefore(preferences.deliveryEndTime)
        if (preferences.deliveryFrequency == DeliveryFrequency.CUSTOM_HOURS && !startsBeforeEnd) {
            updateState { it.copy(showSmsStartTimeError = true) }
            return
        }
        // An earlier start-time error is cleared before saving, so a corrected window hides it
        // even if the save then fails.
        updateState { it.copy(showSmsStartTimeError = false) }
        // The enabled flag comes from state, so choosing a window never switches SMS on or off.
        save(smsPreference(currentStateOrThrow.smsEnabled, preferences))
    }

    /**
     * Only resets both one-shot events to DefaultCloseAction; nothing is saved for email here.
     */
    private fun onEmailChannelSelected(event: EmailChannelSelected) {
        updateState {
            it.copy(showNotificationPreferencesUpdated = DefaultCloseAction, showNotificationPreferencesError = DefaultCloseAction)
        }
    }

    /**
     * A null SmsPreferences gives a null DeliverySchedule; otherwise frequency, start and end are
     * copied across.
     */
    private fun smsPreference(enabled: Boolean, preferences: SmsPreferences?) = NotificationPreference(
        NotificationService.MESSAGES, NotificationChannel.SMS, enabled,
        preferences?.let { DeliverySchedule(it.deliveryFrequency, it.deliveryStartTime, it.deliveryEndTime) },
    )

    /** Saves [preference]; the saved preferences come back through the preferences flow, and the user is told either way. */
    private suspend fun save(preference: NotificationPreference) {
        // Any exception from the use case becomes the error event; neither event field is reset
        // here.
        try {
            saveNotificationsPreferencesUseCase.execute(preference)
            updateState { it.copy(showNotificationPreferencesUpdated = FreeProduct) }
        } catch (e: Exception) {
            updateState { it.copy(showNotificationPreferencesError = FreeProduct) }
        }
    }
}
