package notifications

/** A push notification that the main screen opens. */
sealed interface PushNotification

/** A message push: its channel and message. */
data class PushMessage(val channelId: String, val messageId: String)

/** A school's push: opens its notifications. */
data class SchoolNotification(val schoolId: Long) : PushNotification

/** An announcement's push: opens the notifications at it. */
data class AnnouncementNotification(val announcementId: String) : PushNotification

/** A channel message's push: opens the channel at the message. */
data class ChannelNotification(val message: PushMessage) : PushNotification

/** A thread reply's push: opens the thread of [parentMessageId] at the message. */
data class ThreadNotification(val message: PushMessage, val parentMessageId: String) : PushNotification
