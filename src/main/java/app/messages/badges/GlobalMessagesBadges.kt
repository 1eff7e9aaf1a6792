package app.messages.badges

/** The unread count of the user's global messages. */
data class GlobalMessagesBadges(val unreadCount: Int)
