/*
 * Holds the main screen state and changes it through event handlers registered in init, each of
 * which replaces the state with a copy. Three streams feed it: subscription updates are re-sent as
 * OnSubscriptionsReceived events, and auth errors and badge notifier updates patch the rooms part
 * directly. The subscriptions handler refreshes the auth user, looks up global badges and runs
 * deep link navigation, and the badges come back as a further event. Each handler or stream that
 * touches rooms goes through a safe call, so while rooms is null, badge counts and session errors
 * are dropped.
 */
package app.navigation.deeplink

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthManager
import app.auth.token.PaneState
import app.badges.BadgesNotifier
import app.classes.SetCurrentClassUseCase
import app.messages.global.CoroutineHolder
import app.messages.sync.AuthUserUseCase
import app.navigation.actions.DefaultCloseAction
import app.subscriptions.GetSubscriptionsUseCase
import app.util.AnalyticsLogger
import app.util.flow.wrapFlow
import app.viewmodel.BaseViewModel
import app.wards.SetCurrentWardUseCase
import main.MainTab
import results.ResultSuccess
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MainViewModel(
    val analytics: AnalyticsLogger,
    val getAuthUser: AuthUserUseCase,
    getSubscriptions: GetSubscriptionsUseCase,
    badgesNotifier: BadgesNotifier,
    private val getGlobalMessagesBadgesUseCase: CoroutineHolder,
    savedStateHandle: SavedStateHandle,
    getRefreshToken: PaneState,
    private val globalMessagesAnalytics: AnalyticsLogger,
    val setCurrentClassUseCase: SetCurrentClassUseCase,
    val setCurrentWardUseCase: SetCurrentWardUseCase,
    authManager: AuthManager,
) : BaseViewModel<MainScreenState>() {
    /**
     * Reads state.value on every access, so each handler sees the state as it is when it runs.
     */
    val currentState: MainScreenState
        get() = state.value

    val savedStateHandle: SavedStateHandle = savedStateHandle

    val refreshToken: PaneState = getRefreshToken

    init {
        onEvent(OnTabClicked::class.java) { event ->
            dispatchOnMain {
                copy(
                    activeTab = event.tab,
                )
            }
        }
        onEvent(OnAuthUserReceived::class.java) { event ->
            dispatchOnMain {
                copy(
                    media = event.authUser,
                )
            }
        }

        onEvent(OnCurrentClassSelected::class.java) { event ->
            this@MainViewModel.setCurrentClassUseCase(event.classDetail)
        }

        // Writes the interrupted tab and deep link into SavedStateHandle under fixed keys, so they
        // survive process recreation; the screen state itself is not changed.
        onEvent(MessageOptionType::class.java) { event ->
            savedStateHandle["interrupted_tab"] = event.interruptedTab
            savedStateHandle["interrupted_deep_link"] = event.interruptedDeepLink
        }

        onEvent(OnRefreshTokenReceived::class.java) {
            dispatchOnMain {
                // A refresh token drops media and rooms and marks the screen as logging in. The
                // active tab and the navigation actions are kept.
                copy(media = null, rooms = null, isLoggingIn = true)
            }
        }
        onEvent(OnSubscriptionsReceived::class.java) { event ->
            val chatEnabled = event.subscriptions.isChatEnabled()
            val globalEnabled = event.subscriptions.isGlobalMessagesEnabled()
            // The chat check and the global messages check are independent, so both, either or
            // neither can run before navigation.
            if (chatEnabled) {
                this@MainViewModel.getAuthUser.refresh()
            }
            if (globalEnabled) {
                // Every filter is null, so badges are requested without user, roomId, orgId or
                // level.
                val params = GetGlobalMessagesBadgesParams(
                    user = null,
                    roomId = null,
                    orgId = null,
                    level = null
                )
                val badges = this@MainViewModel.getGlobalMessagesBadgesUseCase(params)
                // Only a ResultSuccess becomes an OnGlobalMessagesBadgesReceived event; any other
                // result leaves the current global badges unchanged.
                if (badges is ResultSuccess) sendEvent(OnGlobalMessagesBadgesReceived(badges.value))
            }
            // Navigation runs on every subscriptions update, whatever the flags, and hands its new
            // state to setState instead of dispatchOnMain.
            DeepLinkNavigator(this@MainViewModel).navigate(event) { setState(it) }
        }

        // Forward subscription updates as events
        getSubscriptions().wrapFlow()
            .onEach { subscriptions ->
                sendEvent(OnSubscriptionsReceived(subscriptions))
            }
            .launchIn(viewModelScope)

        onEvent(OnBadgesUpdate::class.java) { event ->
            dispatchOnMain {
                // The badge count is the list size, so three entries give ConstantsHolder(3); the
                // entries themselves are never read.
                copy(
                    rooms = currentState.rooms?.copy(roomsBadges = ConstantsHolder(event.badges.size)),
                )
            }
        }

        onEvent(OnGlobalMessagesBadgesReceived::class.java) { event ->
            dispatchOnMain { copy(globalMessagesBadges = event.globalMessagesBadges) }
        }

        onEvent(OnCurrentWardSelected::class.java) { event ->
            this@MainViewModel.setCurrentWardUseCase(event.selectedWard)
        }

        // Collect auth errors
        authManager.authErrors
            .onEach {
                // An auth error sets showSessionExpiredError to Idle, but only when rooms is
                // present.
                dispatchOnMain {
                    copy(
                        rooms = currentState.rooms?.copy(showSessionExpiredError = DefaultCloseAction.Idle),
                    )
                }
            }
            .launchIn(viewModelScope)

        // Also writes roomsBadges, from unreadCount, so this stream and OnBadgesUpdate overwrite
        // each other and the later write wins.
        badgesNotifier.badgesUpdates
            .onEach { firebaseBadges ->
                // Update rooms badges count
                dispatchOnMain {
                    copy(
                        rooms = currentState.rooms?.copy(
                            roomsBadges = ConstantsHolder(firebaseBadges.unreadCount)
                        ),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Starts on the MORE tab with no media or rooms and not logging in. Push navigation starts as
     * Consumed, class detail and settings start as Idle, and globalMessagesBadges keeps its null
     * default.
     */
    override fun createInitialState(): MainScreenState = MainScreenState(
        activeTab = MainTab.MORE,
        media = null,
        rooms = null,
        isLoggingIn = false,
        navigatePushNotification = DefaultCloseAction.Consumed,
        navigateToClassDetail = DefaultCloseAction.Idle,
        navigateToSettings = DefaultCloseAction.Idle,
    )
}
