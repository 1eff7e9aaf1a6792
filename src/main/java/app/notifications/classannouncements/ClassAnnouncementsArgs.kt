/*
 * Holds the announcement id read from the "announcement_id" saved-state entry.
 */
package app.notifications.classannouncements

data class ClassAnnouncementsArgs(
    val announcementId: String
)
