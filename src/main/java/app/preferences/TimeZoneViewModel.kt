/*
 * Reducer-based view model for the time zone page. It registers a handler for each event type,
 * then feeds events from two sources: a one-time load of the time zone list and continuous
 * observation of the user time zone use case. Page events arrive through add. The page reads state
 * through timeZoneUiState, which starts with an empty list, an empty string and the default close
 * action.
 */
package app.preferences

import action.CloseAction
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.X1_2
import app.assignment.presenter.ViewModelCoroutine
import handlers.ViewModelEventLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.getUserTimeZone
import events.DefaultCloseAction
import kotlinx.coroutines.flow.StateFlow
import result.ResultError
import result.ResultSuccess
import timezone.SaveUserTimeZoneUseCase
import usecase.UseCase
import viewmodel.ReducerViewModel

class TimeZoneViewModel(
    getUserTimeZoneUseCase: UseCase,
    val getTimeZonesUseCase: UseCase,
    val saveUserTimeZoneUseCase: SaveUserTimeZoneUseCase
) : ReducerViewModel() {

    init {
        register(TimeZonesListReceived::class.java, ReducerSuspendLambda(this, null, 11))
        register(UserTimeZoneReceived::class.java, ReducerSuspendLambda(this, null, 12))
        register(ClickedTimeZone::class.java, ReducerSuspendLambda(this, null, 13))
        register(SaveTimeZone::class.java, ViewModelCoroutine(this, null, 10))
        register(ClickBack::class.java, ViewModelEventLambda(this, null, 8))
        viewModelScope.launch {
            when (val result = getTimeZonesUseCase()) {
                is ResultError -> Unit
                is ResultSuccess -> {
                    val timeZones = result.data as List<*>
                    // On success the loaded list passes through X1_2.E0 and enters the reducer as
                    // a TimeZonesListReceived event. An error emits nothing, so the list stays
                    // empty.
                    emit(TimeZonesListReceived(X1_2.E0(timeZones)))
                }
            }
        }
        // The observed time zone stream is collected in viewModelScope, so collection stops when
        // the view model is cleared.
        getUserTimeZone(getUserTimeZoneUseCase.observe())
            .onEach(UserTimeZoneCollector(this, null))
            .launchIn(viewModelScope)
    }

    /** The state as the time zone page reads it. */
    @Suppress("UNCHECKED_CAST")
    val timeZoneUiState: StateFlow<TimeZoneScreenState> get() = state as StateFlow<TimeZoneScreenState>

    /** The page's events (a tapped time zone) go to their handlers. */
    fun add(event: SyntheticsTestResult) = emit(event)

    /** The page has closed: the back request is handled. */
    fun onNavigateBackConsumed() = setState(timeZoneUiState.value.copy(closeTimeZone = DefaultCloseAction))

    override fun initialState(): TimeZoneScreenState = TimeZoneScreenState(
        emptyList(),
        "",
        CloseAction.Default
    )
}
