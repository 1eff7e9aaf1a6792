package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * A view model of one screen state [S] and its events [E] (the message thread's view model): each event type's one
 * handler is kept in [eventHandlers] and fed from [events]. Handlers come in the forms the decompiled code builds: a
 * suspend function of the event, or a three-argument function of the event, the state update ([emit]) and a
 * continuation, which is called with the event alone here.
 */
abstract class MenuEventViewModel<S, E : Any> : ViewModel() {
    val eventHandlers = mutableMapOf<Class<*>, Any>()
    private val mutableEvents = MutableSharedFlow<E>(extraBufferCapacity = 64)
    val events: SharedFlow<E> = mutableEvents
    private val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }
    val state: StateFlow<S> get() = mutableState
    val mutex = Mutex()

    abstract fun createInitialState(): S

    /** Sends [event] to its handler. */
    fun onEvent(event: E) {
        viewModelScope.launch { mutableEvents.emit(event) }
    }

    /** The state update handed to each handler. */
    @Suppress("UNCHECKED_CAST")
    fun emit(state: Any?) {
        mutableState.value = state as S
    }

    /** A three-argument handler (event, state update, continuation) run for [event]; it does not suspend. */
    @Suppress("UNCHECKED_CAST")
    operator fun Function3<*, *, *, *>.invoke(event: Any?) {
        (this as Function3<Any?, Any?, Any?, Any?>).invoke(event, { state: Any? -> emit(state) }, null)
    }

    /** A handler of the event and the state update (the thread's collectors' form) run for [event]. */
    suspend operator fun (suspend (Any?, (Any?) -> Unit) -> Unit).invoke(event: Any?) {
        this(event) { state -> emit(state) }
    }

    companion object {
        /** The view model's state, as the decompiled Java handlers read it. */
        @JvmStatic
        fun <S> getState(viewModel: MenuEventViewModel<S, *>): S = viewModel.state.value
    }
}
