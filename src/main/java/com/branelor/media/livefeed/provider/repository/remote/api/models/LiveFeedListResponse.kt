package com.branelor.media.livefeed.provider.repository.remote.api.models

/** One page of a section's live feed (`v2/s/{id}/live_feeds.json`, LiveFeedApi): its posts, and how many pages there are. */
class LiveFeedListResponse(val items: List<LiveFeedItem>, val pageCount: Int)

/** A post of the live feed: its text ([status]), who posted it and when, with its images. */
class LiveFeedItem(
    val feedId: Long,
    val status: String?,
    val author: String?,
    val timeAgo: String?,
    val avatar: String?,
    val images: List<LiveFeedImage>,
)

class LiveFeedImage(val id: Long, val name: String, val url: String)
