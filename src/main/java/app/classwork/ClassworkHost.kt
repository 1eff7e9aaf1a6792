/*
 * Builds the classwork page's view model, which pairs a ClassworkRepository that holds the filter
 * with a pager that creates classwork sources from it.
 */
package app.classwork

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.classes.ClassesRepository
import app.classwork.data.ClassworkRepository
import app.classwork.data.ClassworkSource
import classwork.GetClassworkUseCase
import if_.AppMappingUtils
import kotlinx.coroutines.flow.Flow

/** The classwork page: the current class's classwork, paged from the server under [sourceState]'s filter, which keeps the source. */
class ClassworkHost(mapper: AppMappingUtils, getClassworkUseCase: GetClassworkUseCase, classesRepository: ClassesRepository) : ViewModel() {
    val sourceState = ClassworkRepository(mapper, getClassworkUseCase, classesRepository)

    val pagingData: Flow<PagingData<Any>> = Pager(PagingConfig(pageSize = 20)) {
        // A new source is made for each paging generation and reads the filter name at that time.
        // It is then stored as the repository's loader, so the repository reaches the live source.
        ClassworkSource(mapper, getClassworkUseCase, sourceState.filter.name, classesRepository).also { sourceState.loader = it }
    }.flow.cachedIn(viewModelScope)
}
