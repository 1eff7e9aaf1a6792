package app.preferences

/** The events of the message notification channels screen. */
interface MessageNotificationScreenEvent

/** The user turned messages by email on or off. */
data class EmailEnabledChange(val enabled: Boolean) : MessageNotificationScreenEvent

/** The user turned messages by SMS on or off. */
data class SmsEnabledChange(val enabled: Boolean) : MessageNotificationScreenEvent

/** The user chose how SMS messages are delivered: within a daily window or as a daily digest. */
data class SmsChannelSelected(val smsPreferences: SmsPreferences) : MessageNotificationScreenEvent

/** The result of the last save (updated or failed) has been shown to the user. */
object EmailChannelSelected : MessageNotificationScreenEvent
