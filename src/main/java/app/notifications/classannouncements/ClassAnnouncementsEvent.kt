package app.notifications.classannouncements

/** The events of the class announcements page ([ClassAnnouncementsViewModel]). */
sealed interface ClassAnnouncementsEvent

/** The page opened: its announcements load. */
data object ScreenOpened : ClassAnnouncementsEvent

/** The page has acted on its one-shot requests (close, error). */
data object ContentSlot : ClassAnnouncementsEvent

/** Pull to refresh: the announcements load again. */
data object ListRefreshRequested : ClassAnnouncementsEvent

/** Back: the page asks to be closed. */
data object RefreshRequested : ClassAnnouncementsEvent

/** Mark all read. */
data object MarkAllAsSeen : ClassAnnouncementsEvent

/** The app's language was read: [localeChanged] when it is not the default one, so that content shows as translated. */
data class LocaleChangeDetected(val localeChanged: Boolean) : ClassAnnouncementsEvent
