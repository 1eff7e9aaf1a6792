package app.feed.ui

/** The announcement card's and detail's names for the feed's announcement and its author. */
typealias AnnouncementUi = AnnouncementUI

typealias AuthorUi = AuthorUI
