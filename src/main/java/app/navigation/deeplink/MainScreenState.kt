package app.navigation.deeplink

import app.messages.badges.GlobalMessagesBadges
import app.navigation.actions.CloseAction
import app.navigation.actions.NavigationAction
import main.MainTab

/**
 * Complete main screen state. Only media and rooms are nullable, and a refresh token clears both. The global messages
 * badges come with the global messages subscription.
 */
internal data class MainScreenState(
    val activeTab: MainTab,
    val media: Initializer?,
    val rooms: Rooms?,
    val isLoggingIn: Boolean,
    val navigatePushNotification: NavigationAction,
    val navigateToClassDetail: CloseAction,
    val navigateToSettings: CloseAction,
    val globalMessagesBadges: GlobalMessagesBadges? = null,
)
