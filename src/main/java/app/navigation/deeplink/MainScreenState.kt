package app.navigation.deeplink

import app.navigation.actions.CloseAction
import app.navigation.actions.NavigationAction

/**
 * Complete main screen state. Only media and rooms are nullable, and a refresh token clears both.
 */
internal data class MainScreenState(
    val activeTab: ChatThreadViewModel,
    val media: Initializer?,
    val rooms: Rooms?,
    val isLoggingIn: Boolean,
    val navigatePushNotification: NavigationAction,
    val navigateToClassDetail: CloseAction,
    val navigateToSettings: CloseAction,
)
