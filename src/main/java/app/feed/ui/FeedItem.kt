package app.feed.ui

/** One entry of the feed (an announcement or an assignment). */
abstract class FeedItem {
    abstract val id: String
    abstract var seenByCurrentUser: Boolean
}
