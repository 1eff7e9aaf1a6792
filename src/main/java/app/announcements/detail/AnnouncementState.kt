package app.announcements.detail

import app.core.result.Result
import app.feed.ui.AnnouncementUi

/**
 * The announcement detail: the load's [result] (null while loading), which text the user asked for ([literateReadme]:
 * the translated one when true, none asked when null) and which one it shows by default ([readmeByDefault]).
 */
data class AnnouncementState(
    val result: Result<AnnouncementUi>? = null,
    val literateReadme: Boolean? = null,
    val readmeByDefault: Boolean = false,
)
