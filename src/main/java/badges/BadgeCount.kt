package badges

/** A class's ([id]) unread count of one kind, as the badges socket's messages give it. */
data class BadgeCount(val badgeCount: Int, val id: String, val badgeType: BadgeType)

/** The kinds of badge counts. */
enum class BadgeType { CLASSWORK, STREAM, BEHAVIOR, NOTIFICATIONS, MESSAGES }
