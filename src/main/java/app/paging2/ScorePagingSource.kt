package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.athletics.schedule.GetAthleticsListUseCase
import app.locale.GetCurrentLocaleUseCase
import scores.AthleticScore
import scores.ScoreCategory
import scores.ScoreLine
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The athletics page's games of [category], of the sports in [filters], whose title holds [query], by pages from 1;
 * each game's start is written in the app's language. A failed request is the page's error.
 */
class ScorePagingSource(
    private val getAthleticsListUseCase: GetAthleticsListUseCase,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val category: ScoreCategory,
    private val filters: String,
    private val query: String,
) : PagingSource<Int, AthleticScore>() {
    override fun getRefreshKey(state: PagingState<Int, AthleticScore>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AthleticScore> = try {
        val page = params.key ?: 1
        val result = getAthleticsListUseCase(category, filters, query, page, params.loadSize)
        val format = DateTimeFormatter.ofPattern("EEE, MMM d, h:mm a", Locale.forLanguageTag(getCurrentLocaleUseCase.execute().tag))
        val scores = result.scores.map {
            AthleticScore(
                it.id ?: 0L, it.title.orEmpty(), it.dateTime?.format(format).orEmpty(), it.title.orEmpty(),
                it.homeTeam.orEmpty(), it.homeScore.orEmpty(), it.awayTeam.orEmpty(), it.awayScore.orEmpty(),
                it.isVersus, !it.multiLine, it.scoreLines.map { line -> ScoreLine(line.text) }, "",
                it.dateTime, it.latitude, it.longitude,
            )
        }
        LoadResult.Page(scores, if (page > 1) page - 1 else null, if (page < result.totalPages) page + 1 else null)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
