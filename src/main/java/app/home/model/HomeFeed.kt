package app.home.model

import java.time.ZonedDateTime

/** A school's home section: its combined feed, events and menus, and its meta (the logo). */
data class HomeFeed(val combinedFeed: List<CombinedFeedItem>, val events: List<HomeEvent>, val menus: List<HomeMenu>, val meta: HomeMeta)

/** An entry of the home section's combined feed. */
data class CombinedFeedItem(
    val id: Long,
    val title: String,
    val content: String,
    val contentText: String,
    val status: String,
    val timeAgo: String,
    val author: String,
    val authorAvatar: String,
    val coverImage: String,
    val link: String,
    val source: String,
    val galleryImages: List<String>,
    val imageLarge: String,
)

/** An event of the home section; its start and end where they are known. */
data class HomeEvent(
    val id: Long,
    val title: String,
    val venue: String,
    val allDay: Boolean,
    val startAt: ZonedDateTime?,
    val endAt: ZonedDateTime?,
    val customSectionId: Long,
)

/** A day's menu of the home section. */
data class HomeMenu(val breakfast: String, val lunch: String, val dinner: String)

/** The home section's meta: its logo's address. */
data class HomeMeta(val logoUrl: String)
