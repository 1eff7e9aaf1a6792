package scores

import java.time.ZonedDateTime

/** One line of a game's score list. */
data class ScoreLine(val label: String)

/**
 * A game of the athletics scores list as its row shows it: the title and subtitle, the home team and score (first,
 * second) and the away team and score (third, fourth), shown as "away @ home" when [showDetail] (a versus game) and
 * [hasCompleteDetail], else as four lines; [compactTitle] where it is no versus game. [calendarEvent] is the game's
 * start, which the row adds to the device's calendar; [hyperlink] its link, [latitude] and [longitude] its place.
 * [isExpanded] (the row's buttons shown) changes as the row is tapped.
 */
data class AthleticScore(
    val id: Long,
    val title: String,
    val subtitle: String,
    val compactTitle: String,
    val firstScore: String,
    val secondScore: String,
    val thirdScore: String,
    val fourthScore: String,
    val showDetail: Boolean,
    val hasCompleteDetail: Boolean,
    val scoreLines: List<ScoreLine>,
    val hyperlink: String,
    val calendarEvent: ZonedDateTime?,
    val latitude: String?,
    val longitude: String?,
) {
    var isExpanded: Boolean = false
}
