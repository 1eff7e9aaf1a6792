package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * [BaseViewModel] for view models that [subscribe] to their events [E] and change their state [S] with [updateState].
 */
abstract class BaseStateViewModel<S, E> : BaseViewModel<S>() {
    abstract fun initialState(): S

    override fun createInitialState(): S = initialState()

    inline fun <reified T : Any> subscribe(noinline handler: suspend (T) -> Unit) = onEvent(T::class.java, handler)

    fun updateState(reduce: (S) -> S) = setState(reduce(state.value))

    /** Runs [block] once, in the view model's scope. */
    fun sendEvent(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /** [sendEvent] under the name that the decompiled collectors call it by. */
    fun dispatch(event: Any) = sendEvent(event)

    val currentStateOrThrow: S get() = state.value ?: throw IllegalStateException("No state")

    /** Collects a call's flow; a failure is sent on as an event instead of ending the handler. */
    suspend fun <T> Flow<T>.collectOrSendError() = catch { sendEvent(it) }.collect()
}
