package app.scores.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.athletics.schedule.GetAthleticsListUseCase
import app.locale.GetCurrentLocaleUseCase
import app.paging2.ScorePagingSource
import kotlinx.coroutines.flow.Flow
import scores.AthleticScore
import scores.ScoreCategory

/**
 * What the athletics page's paging source is made of: the list shown ([category]), the sports it keeps ([filterIds];
 * all where empty) and the search [query]; [dataSource] is the source made last.
 */
class AthleticScoreDataSourceFactory(
    val getAthleticsListUseCase: GetAthleticsListUseCase,
    val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
) {
    val filterIds = ArrayList<Long>()
    var category = ScoreCategory.SCORES
    var query = ""
    var dataSource: ScorePagingSource? = null
}

/** The athletics page: the default school's games, by pages ([AthleticScoreSourceProvider] makes each source). */
class AthleticScoreViewModel(getAthleticsListUseCase: GetAthleticsListUseCase, getCurrentLocaleUseCase: GetCurrentLocaleUseCase) : ViewModel() {
    val dataSourceFactory = AthleticScoreDataSourceFactory(getAthleticsListUseCase, getCurrentLocaleUseCase)

    val scores: Flow<PagingData<AthleticScore>> =
        Pager(PagingConfig(pageSize = 20)) { AthleticScoreSourceProvider(this).invoke() as ScorePagingSource }.flow.cachedIn(viewModelScope)
}
