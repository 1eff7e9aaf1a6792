package app.shared

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat

/** Helpers that callers reach through the object. */
object ChatUtils {
    /** Whether notifications reach the user: allowed for the app, and no channel of it blocked. */
    fun areChannelsEnabled(manager: NotificationManagerCompat): Boolean =
        manager.areNotificationsEnabled() && manager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
}
