/*
 * Handles a notification-permission check result. Once three requests are recorded it does
 * nothing; otherwise an enabled permission caps the count at 3 and a disabled one raises the
 * request prompt.
 */
package app.onboarding

import events.FreeProduct
import kotlinx.coroutines.flow.update

suspend fun permissionRequestCoroutine(userGuardianState: SignInAction, viewModel: OnboardingViewModel) {
    val requestCount: Int =
        viewModel.notificationPreferences.storage.sharedPreferences.getInt("notifications_request_count", 0)

    if (requestCount >= 3) return

    // Any other SignInAction type throws ClassCastException here.
    if ((userGuardianState as CheckNotificationsPermission).areEnabled) {
        viewModel.notificationPreferences.setRequestCount(count = 3)
    } else {
        viewModel.mutableState().update { state ->
            state.copy(
                requestNotificationsPermission = FreeProduct
            )
        }
    }
}
