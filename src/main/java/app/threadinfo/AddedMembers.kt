package app.threadinfo

/**
 * Surfaced when one or more members were added to the channel.
 *
 * @property notificationText Text of the notification.
 */
public data class AddedMembers(val notificationText: String) :
    ChatThreadViewModel()
