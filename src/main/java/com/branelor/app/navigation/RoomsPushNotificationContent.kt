package com.branelor.app.navigation

/** A push's JSON content: the announcement stream, or the channel and message (and thread parent) it is about. */
data class RoomsPushNotificationContent(
    val streamId: String? = null,
    val channelId: String? = null,
    val messageId: String? = null,
    val parentMessageId: String? = null,
)
