/*
 * Flags the notification-permission request in onboarding state after counting the attempt in
 * shared preferences.
 */
package app.onboarding

import events.DefaultCloseAction
import kotlinx.coroutines.flow.update
import preferences.PreferenceStore

suspend fun notificationsRequestCoroutine(viewModel: OnboardingViewModel) {
    val preferenceStore: PreferenceStore = viewModel.notificationPreferences

    // A missing count reads as 0. It stops growing at 3, so 2 becomes 3 but 3 stays 3, while the
    // request is flagged either way.
    val requestCount: Int = preferenceStore.storage.sharedPreferences.getInt("notifications_request_count", 0)

    // The permission is asked for at most three times
    if (requestCount < 3) {
        viewModel.notificationPreferences.setRequestCount(count = requestCount + 1)
    }

    viewModel.mutableState().update { state ->
        state.copy(
            requestNotificationsPermission = DefaultCloseAction
        )
    }
}
