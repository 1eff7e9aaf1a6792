package app.analytics

/** The analytics events that the app tracks, by name. */
object Analytics {
    /** A message push (channel or thread) opened the app. */
    const val BadgeOpened = "badge_opened"

    /** The message of such a push was shown. */
    const val MessageOpened = "message_opened"
}
