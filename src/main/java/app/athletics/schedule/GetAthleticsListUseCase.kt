/*
 * Loads one page of the default school's athletics games for a category through the API. It maps
 * each response game to a schedule item, parsing its start into a ZonedDateTime.
 */
package app.athletics.schedule

import defaults.GetDefaultSchoolIdUseCase
import scores.ScoreCategory
import java.time.ZonedDateTime

/** A page of the default school's athletics list [category] (games of the sports in [filters], titles holding [query]). */
class GetAthleticsListUseCase(private val api: AthleticsApi, private val school: GetDefaultSchoolIdUseCase) {
    suspend operator fun invoke(category: ScoreCategory, filters: String, query: String, page: Int, pageSize: Int): AthleticsScheduleResult {
        val response = api.getGames(school.current(), category.path, filters, query, page, pageSize)
        // A missing list gives an empty page and a missing start stays null, but a malformed start
        // makes ZonedDateTime.parse throw out of the call.
        val scores = response.scores.orEmpty().map {
            AthleticsScoreSchedule(
                it.id, it.awayScore, it.awayTeam, it.homeScore, it.homeTeam, it.title, it.address,
                it.dateTime?.let(ZonedDateTime::parse), it.latitude, it.longitude, it.isVersus, it.multiLine, it.scoreLines.orEmpty(),
            )
        }
        return AthleticsScheduleResult(scores, response.totalPages)
    }
}
