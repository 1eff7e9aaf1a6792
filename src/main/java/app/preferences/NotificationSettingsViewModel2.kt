/*
 * Keeps the notification settings screen state: three on/off toggles, a list of notification
 * items, the user id and a count of saves in progress. Input arrives as events. Preferences from
 * the data source go through StateUpdateCollector, and rooms user values go through
 * ViewEventCollector. The handlers registered with subscribe fold each event into the state with
 * updateState. Toggling an item calls the matching save use case. SavingStarted and SavingFinished
 * raise and lower loadingCount, and isLoading is true exactly when that count is not zero. All
 * subscribe calls in init come before the flows are launched.
 */
package app.preferences

import androidx.lifecycle.viewModelScope
import app.R
import app.analytics.AmplitudeTracker
import app.messages.sync.AuthUserUseCase
import app.flow.suspend.RoomsFeatureFlags
import app.mappers.mapValueOrNull
import app.notifications.NotificationsPreferencesUseCase
import app.rooms.GetRoomsUserUseCase
import app.viewmodel.BaseStateViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationSettingsViewModel2(
    private val analytics: AmplitudeTracker,
    getRoomsUser: GetRoomsUserUseCase,
    private val flagManager: RoomsFeatureFlags,
    getAuthUser: AuthUserUseCase,
    getNotificationsPreferencesUseCase: NotificationsPreferencesUseCase,
    private val saveNotificationsPreferencesUseCase: NotificationsPreferencesUseCase
) : BaseStateViewModel<AnnouncementNotificationState, ViewEvent>() {
    init {
        // A StateUpdate replaces all three toggles and keeps loadingCount, so saves still
        // counted as in flight keep isLoading true.
        subscribe<StateUpdate> {
            // Logged on every StateUpdate received, not only the first one.
            logEvent(AnalyticsEvent.NotificationSettingsOpened)

            // One enabled toggle out of the three is enough to log the enabled event, which is
            // sent through sendEvent's block.
            if (it.isShowPushAnnouncements
                || it.isShowPushMessages
                || it.isShowEmailMessages
            ) {
                sendEvent {
                    logEvent(AnalyticsEvent.NotificationEnabledEvent)
                }
            }
            updateState { currentState ->
                currentState.copy(
                    isShowPushAnnouncements = it.isShowPushAnnouncements,
                    isShowPushMessages = it.isShowPushMessages,
                    isShowEmailMessages = it.isShowEmailMessages,
                    isLoading = currentState.loadingCount != 0,
                    loadingCount = currentState.loadingCount
                )
            }
        }

        // Each start adds one, so overlapping saves are counted; two starts without a finish give
        // loadingCount 2.
        subscribe<SavingStarted> {
            updateState {
                it.copy(
                    loadingCount = it.loadingCount.inc(),
                    isLoading = true
                )
            }
        }

        // Both fields use dec() of the old count, so going from 2 leaves count 1 with isLoading
        // true, and going from 1 gives count 0 with isLoading false.
        subscribe<SavingFinished> {
            updateState {
                it.copy(
                    loadingCount = it.loadingCount.dec(),
                    isLoading = it.loadingCount.dec() != 0
                )
            }
        }

        // Each item type has its own save call, and the flow it returns is passed to
        // collectOrSendError.
        subscribe<ItemEvent> { event ->
            when (event.type) {
                NotificationItemType.AnnouncementPush -> {
                    saveNotificationsPreferencesUseCase.savePushAnnouncements(
                        event.itemChecked
                    ).collectOrSendError()
                }

                NotificationItemType.EmailMessages -> {
                    saveNotificationsPreferencesUseCase.saveEmailMessages(
                        event.itemChecked
                    ).collectOrSendError()
                }

                NotificationItemType.QuestionMessagePush -> {
                    saveNotificationsPreferencesUseCase.savePushMessages(
                        event.itemChecked
                    ).collectOrSendError()
                }
            }
        }

        // adding email notification item if it's not employee account
        subscribe<OnRoomsUserReceived2> {
            // Each branch adds its item only when the list has none of that kind, so repeated user
            // values add no duplicates. A null user is not an employee and gets the email item.
            updateState { state ->
                val currentList = if (it.user?.employee == true) {
                    // employee user has only push notification
                    state.items.takeIf { predicate ->
                        predicate.any { it is AnnouncementNotificationState.NotificationItem.PushNotificationItem }
                    }
                        ?: state.items.plus(
                            AnnouncementNotificationState.NotificationItem.PushNotificationItem(
                                title = R.string.push_notifications
                            )
                        )
                } else {
                    // parent user has push & email notifications
                    state.items
                        .takeIf { predicate -> predicate.any { it is AnnouncementNotificationState.NotificationItem.EmailNotificationItem } }
                        ?: state.items.plus(
                            AnnouncementNotificationState.NotificationItem.EmailNotificationItem(
                                title = R.string.send_email_instead
                            )
                        )
                }
                state.copy(items = currentList)
            }
        }

        // This flow and the rooms user flow below both write userId, so the latest emission from
        // either one wins.
        getAuthUser.observeAuthUser().mapValueOrNull().onEach { result ->
            updateState { it.copy(userId = result?.userId) }
        }.launchIn(viewModelScope)
        // After userId is updated, each rooms user value, which may be null, is also passed to
        // ViewEventCollector.
        getRoomsUser.observeRoomsUser().mapValueOrNull().onEach { result ->
            updateState { it.copy(userId = result?.userId) }
        }.onEach { ViewEventCollector(this, null).invoke(it, null) }.launchIn(viewModelScope)
        // Each preferences emission becomes input for StateUpdateCollector, which feeds the
        // StateUpdate handler above.
        getNotificationsPreferencesUseCase.repository.dataSource.observePreferences()
            .onEach { StateUpdateCollector(this, null).invoke(it, null) }.launchIn(viewModelScope)
    }

    /**
     * State the base class starts from before any event arrives.
     */
    override fun initialState() = AnnouncementNotificationState()

    /**
     * Log event
     *
     * @param event AnalyticsEvent
     */
    private fun logEvent(event: AnalyticsEvent) {
        analytics.logEvent(event)
    }

}
