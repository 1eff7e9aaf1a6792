package app.scores.ui

import app.athletics.schedule.GetAthleticsListUseCase
import app.locale.GetCurrentLocaleUseCase
import app.paging2.ScorePagingSource
import scores.ScoreCategory

/**
 * Makes the athletics page's paging source from [source] (the page's view model) and its factory's filters; it is
 * DispatchProvider's kind 0, moved here while that merged class is out of the build.
 */
class AthleticScoreSourceProvider(val source: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // The empty string is the fallback for the filters.
        var s: String = ""
        val factory = (source as AthleticScoreViewModel).dataSourceFactory
        val filterIds = factory.filterIds as java.util.ArrayList<*>
        val category = factory.category as ScoreCategory
        // For example, filterIds [3, 7] gives "[3,7]". An empty list gives "" rather than
        // "[]".
        val filters = if (filterIds.isNotEmpty()) {
            filterIds.joinToString(separator = ",", prefix = "[", postfix = "]")
        } else s
        val query = factory.query as String
        val getAthleticsListUseCase = factory.getAthleticsListUseCase as GetAthleticsListUseCase
        val getCurrentLocaleUseCase = factory.getCurrentLocaleUseCase as GetCurrentLocaleUseCase

        // The new source is stored back on the factory, so the factory always holds the
        // one it created most recently.
        return ScorePagingSource(
            getAthleticsListUseCase,
            getCurrentLocaleUseCase,
            category,
            filters,
            query
        ).also { factory.dataSource = it }
    }
}
