/*
 * Checks through ChatUtils whether notification channels are enabled on a
 * NotificationManagerCompat, then passes that flag to the onboarding view model in a
 * CheckNotificationsPermission event.
 */
package app.onboarding

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.shared.ChatUtils

class PermissionCheckCoroutine(val context: Context, val viewModel: OnboardingViewModel) {
    suspend operator fun invoke() {
        val manager = NotificationManagerCompat.from(context)
        val allowed = ChatUtils.areChannelsEnabled(manager)
        val action = CheckNotificationsPermission(allowed)
        viewModel.onEvent(action)
    }
}
