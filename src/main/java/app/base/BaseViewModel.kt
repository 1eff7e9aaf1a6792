package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecases.GetSchoolUseCase
import if_.AppMappingUtils
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The base of the view models of a dated list (the events page): the selected date, the loading state to reset,
 * whether the page has a selection, and the [errors] of its loads that the page shows. The plain view models (the
 * language settings) give it nothing.
 */
abstract class BaseViewModel(
    getDatesWithEventsUseCase: GetSchoolUseCase? = null,
    dispatchersProvider: AppMappingUtils? = null,
) : ViewModel() {
    val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    open fun resetLoading() {}

    open fun getDatesWithEvents(): LiveData<Any?> = MutableLiveData(false)

    open fun setSelectedDate(selectedDate: String) {}
}
