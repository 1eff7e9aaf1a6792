package app.preferences

import androidx.annotation.StringRes

/**
 * The notification settings: the three toggles, the saves in flight ([loadingCount]), the items that the user's kind
 * of account shows and the signed-in user's id.
 */
data class AnnouncementNotificationState(
    val isShowPushAnnouncements: Boolean = false,
    val isShowPushMessages: Boolean = false,
    val isShowEmailMessages: Boolean = false,
    val isLoading: Boolean = true,
    val loadingCount: Int = 0,
    val items: List<NotificationItem> = emptyList(),
    val userId: String? = null,
) {
    sealed interface NotificationItem {
        val title: Int

        data class PushNotificationItem(@StringRes override val title: Int) : NotificationItem

        data class EmailNotificationItem(@StringRes override val title: Int) : NotificationItem
    }
}
