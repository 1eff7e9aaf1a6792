package app.onboarding

import events.CloseAction

/**
 * The CloseAction fields are set to FreeProduct or DefaultCloseAction by the onboarding
 * coroutines.
 */
data class OnboardingState(
    val isSplashScreenVisible: Boolean,
    val restartSplashAnimationBoolean: Boolean,
    val isRoomsUserGuardian: Boolean,
    val showFailure: CloseAction,
    val showLanguagePicker: CloseAction,
    val showInfoUpdated: CloseAction,
    val showTermsOfUse: CloseAction,
    val requestNotificationsPermission: CloseAction
)
