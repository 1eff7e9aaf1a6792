/*
 * Carries one event's teams, scores, title, place, time and string coordinates as nullable values,
 * plus versus and multi-line flags and score lines.
 */
package app.athletics.schedule

import java.time.ZonedDateTime

data class AthleticsScoreSchedule(
    val id: Long?,
    val awayScore: String?,
    val awayTeam: String?,
    val homeScore: String?,
    val homeTeam: String?,
    val title: String?,
    val address: String?,
    val dateTime: ZonedDateTime?,
    val latitude: String?,
    val longitude: String?,
    val isVersus: Boolean,
    val multiLine: Boolean,
    val scoreLines: List<AthleticsScoreLine>,
)
