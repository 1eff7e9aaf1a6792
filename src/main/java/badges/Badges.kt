package badges

/** Whether an unread count shows as a badge: only a positive count does. */
fun shouldShowBadge(count: Int): Boolean = count > 0
