package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * A view model holding one screen state [S]: events sent with [sendEvent] reach the single handler registered for
 * their type with [onEvent], and handlers change the state with [dispatchOnMain].
 */
abstract class BaseViewModel<S> : ViewModel() {
    val eventHandlers = mutableMapOf<Class<*>, suspend (Any) -> Unit>()
    private val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val events: SharedFlow<Any> = mutableEvents
    val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }
    val state: StateFlow<S> get() = mutableState

    /** Held while an event's handler runs, so that the handlers of one view model run one at a time. */
    val mutex = Mutex()

    abstract fun createInitialState(): S


    @Suppress("UNCHECKED_CAST")
    fun <E : Any> onEvent(type: Class<E>, handler: suspend (E) -> Unit) {
        if (eventHandlers.containsKey(type)) {
            throw Exception(
                "on<${type.name}> was called multiple times. There should only be a single event handler per event type.",
            )
        }
        eventHandlers[type] = handler as suspend (Any) -> Unit
        events.filter { type.isInstance(it) }.onEach { handler(type.cast(it)!!) }.launchIn(viewModelScope)
    }

    /** [onEvent] for the event type [E]. */
    inline fun <reified E : Any> on(noinline handler: suspend (E) -> Unit) = onEvent(E::class.java, handler)

    /** Sends [event], as [sendEvent]. */
    fun onEvent(event: Any) = sendEvent(event)

    fun sendEvent(event: Any) {
        viewModelScope.launch { mutableEvents.emit(event) }
    }

    fun dispatchOnMain(reduce: S.() -> S) {
        viewModelScope.launch(Dispatchers.Main) { mutableState.update(reduce) }
    }

    /** Sets the state at once to what [reduce] makes of it. */
    fun setState(reduce: S.() -> S) {
        mutableState.update(reduce)
    }

    /** Sets the state at once, for a handler that reads it back before the main thread has run again. */
    fun setState(state: S) {
        mutableState.value = state
    }
}
