package app.attachments.screen

import app.announcements.detail.AnnouncementIcons

/** What a stream post's gallery shows for each image: the announcement detail's image tile. */
object ImagePlaceholders {
    val loading get() = AnnouncementIcons.imageContent
}
