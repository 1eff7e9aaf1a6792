package app.mvi

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * [BaseViewModel] for view models that [register] a handler per event type, change their state [S] with
 * [updateState], send themselves events with [onEvent] and hand one-off events to the screen with [emitEvent].
 */
abstract class MviViewModel<S> : BaseViewModel<S>() {
    private val mutableEffects = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val effects: SharedFlow<Any> = mutableEffects

    abstract fun initialState(): S

    override fun createInitialState(): S = initialState()

    fun <E : Any> register(type: Class<E>, handler: suspend (E) -> Unit) = onEvent(type, handler)

    fun updateState(reduce: S.() -> S) = setState(state.value.reduce())

    fun emitEvent(event: Any) {
        mutableEffects.tryEmit(event)
    }
}
