package mvi

import kotlin.coroutines.Continuation

/**
 * [app.viewmodel.BaseViewModel] under the names that the MVI view models use: [initialState] gives the first state,
 * [on] (or [register]) sets the one handler of an event type, which gets each event with an update that replaces the
 * state, and [dispatch] sends an event to its handler. [S] is the state, [E] the events and [F] the effects.
 */
abstract class BaseViewModel<S, E, F> : app.viewmodel.BaseViewModel<S>() {
    abstract fun initialState(): S

    override fun createInitialState(): S = initialState()

    fun dispatch(event: Any) = sendEvent(event)

    inline fun <reified T : Any> on(noinline handler: Function3<T, Function1<S, Unit>, Continuation<Unit>, Any?>) =
        on(this, T::class.java, handler)

    /** The same for a handler written as a suspend function of the event and the update. */
    @JvmName("onSuspend")
    inline fun <reified T : Any> on(noinline handler: suspend (T, (S) -> Unit) -> Unit) =
        onEvent(T::class.java) { event -> handler(event) { setState(it) } }

    companion object {
        /** The handler is a suspend function of the event and the update (a decompiled suspend lambda). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <S, T : Any> on(
            viewModel: BaseViewModel<S, *, *>,
            type: Class<T>,
            handler: Function3<T, Function1<S, Unit>, Continuation<Unit>, Any?>,
        ) {
            val suspendHandler = handler as suspend (T, (S) -> Unit) -> Unit
            viewModel.onEvent(type) { event -> suspendHandler(event) { viewModel.setState(it) } }
        }

        /** The same for a handler written as a suspend function of the event and the update. */
        @JvmStatic
        @JvmName("onSuspend")
        fun <S, T : Any> on(viewModel: BaseViewModel<S, *, *>, type: Class<T>, handler: suspend (T, (S) -> Unit) -> Unit) =
            viewModel.onEvent(type) { event -> handler(event) { viewModel.setState(it) } }

        @JvmStatic
        fun <S, T : Any> register(
            viewModel: BaseViewModel<S, *, *>,
            type: Class<T>,
            handler: Function3<T, Function1<S, Unit>, Continuation<Unit>, Any?>,
        ) = on(viewModel, type, handler)
    }
}
