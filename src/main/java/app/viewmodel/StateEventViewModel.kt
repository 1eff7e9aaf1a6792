package app.viewmodel

import kotlinx.coroutines.flow.StateFlow

/**
 * [BaseViewModel] under the names that the media pages' view model uses: [uiState] is its state, [emit] replaces the
 * state (the update handed to each event handler) and [handleEvent] sends an event to its handler. [stateFlow] is the
 * state as the first commit's Java handlers read it (a field).
 */
abstract class StateEventViewModel : BaseViewModel<Any>() {
    val uiState: StateFlow<Any> get() = state

    @JvmField
    val stateFlow: StateFlow<Any> = mutableState

    fun emit(state: Any) = setState(state)

    fun handleEvent(event: Any) = sendEvent(event)
}
