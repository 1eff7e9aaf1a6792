package app.athletics.schedule

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** A game as the athletics list request gives it; its start ("dateTime") is an ISO date-time with its offset. */
data class AthleticsGameResponse(
    val id: Long?,
    val awayScore: String?,
    val awayTeam: String?,
    val homeScore: String?,
    val homeTeam: String?,
    val title: String?,
    val address: String?,
    val dateTime: String?,
    val latitude: String?,
    val longitude: String?,
    val isVersus: Boolean,
    val multiLine: Boolean,
    val scoreLines: List<AthleticsScoreLine>?,
)

/** A page of the athletics list and the number of pages. */
data class AthleticsScoresResponse(val scores: List<AthleticsGameResponse>?, val totalPages: Int)

/**
 * The school's athletics: a page ("page" from 1, "per_page") of its games of one list ("scores" or "schedule"), of the
 * sports in "filters" ("[3,7]"; all where empty) whose title holds "query".
 */
interface AthleticsApi {
    @GET("v2/s/{school_id}/athletics/{category}.json")
    suspend fun getGames(
        @Path("school_id") schoolId: Long,
        @Path("category") category: String,
        @Query("filters") filters: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): AthleticsScoresResponse
}
