package viewmodel

import app.viewmodel.BaseViewModel

/**
 * [BaseViewModel] under the names that the reducer-style settings view models use: [initialState] gives the first
 * state, [register] sets the one handler of an event type and [emit] sends an event to it.
 */
abstract class ReducerViewModel : BaseViewModel<Any>() {
    abstract fun initialState(): Any

    override fun createInitialState(): Any = initialState()

    fun <E : Any> register(type: Class<E>, handler: suspend (E) -> Unit) = onEvent(type, handler)

    fun emit(event: Any) = sendEvent(event)
}
