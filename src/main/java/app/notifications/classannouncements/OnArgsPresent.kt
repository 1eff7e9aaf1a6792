/*
 * Event sent at startup when the saved state carries an announcement id.
 */
package app.notifications.classannouncements

data class OnArgsPresent(val args: ClassAnnouncementsArgs) : ClassAnnouncementsEvent
