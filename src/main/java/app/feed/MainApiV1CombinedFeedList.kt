package app.feed

import app.feed.ui.AnnouncementUI
import app.feed.ui.AuthorUI

/** A page of the combined feed (GET main/api/v1/combined_feed): its entries ([_embeded]) and how many [pages] there are. */
data class MainApiV1CombinedFeedList(val _embeded: List<_embededClass>, val pages: Int) {
    /** One entry: an announcement of one of the user's schools, its kind, its author's name and when it was published. */
    data class _embededClass(val id: String, val content: String, val author: String, val className: String, val publishedAt: String, val type: String) {
        /** The entry as the announcement card and detail show it. */
        fun toAnnouncementUi() = AnnouncementUI(
            streamId = "", streamIntId = 0, id = id, author = AuthorUI(author), content = content, date = publishedAt, time = "",
            attachments = emptyList(), isTranslated = false, className = className, type = type,
        )
    }
}
