package app.announcements.detail

/** What the announcement detail sends its view model. */
sealed interface AnnouncementEvent {
    /** The detail was opened. */
    data object OnOpen : AnnouncementEvent

    /** Show the translated text ([literateReadme] true) or the text as written. */
    data class ToggleReadme(val literateReadme: Boolean) : AnnouncementEvent

    /** (Re)load the announcement [announcementId] (for the ward [wardId]); [isRefresh] keeps the shown one meanwhile. */
    data class OnRefresh(val announcementId: String, val wardId: String, val isRefresh: Boolean) : AnnouncementEvent
}
