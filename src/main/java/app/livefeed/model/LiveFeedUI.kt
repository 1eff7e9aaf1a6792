/*
 * Serializable display data for one live feed item; serializing it requires every element of
 * liveFeedImages to be Serializable too.
 */
package app.livefeed.model

import java.io.Serializable

data class LiveFeedUI(
    val id: Long,
    val status: String?,
    val author: String?,
    val timeAgo: String?,
    val avatar: String?,
    val liveFeedImages: ArrayList<*>
) : Serializable
