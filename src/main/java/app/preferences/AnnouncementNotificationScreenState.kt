/*
 * Holds the announcement notification settings shown on screen, including SMS and phone-number
 * fields.
 */
package app.preferences

data class AnnouncementNotificationScreenState(
    val isUserGuardian: Boolean,
    val announcementEnabled: Boolean,
    val smsEnabled: Boolean,
    val isFlaggedAnnouncementOneWaySMSActive: Boolean,
    val phoneNumber: String,
    val phoneNumberVerified: String,
)
