package app.mvi

import kotlin.coroutines.Continuation

/**
 * [mvi.BaseViewModel] under the names that the state view models use: [on] (or [registerHandler]) sets the handler of
 * an event type [kClass]; routines that the view model hands itself to emit the state [S] on [mutableState]. [E] is its
 * events.
 */
abstract class StateViewModel<S, E> : mvi.BaseViewModel<S, E, Nothing>() {
    fun <T : Any> on(kClass: Class<T>, callback: Function3<T, Function1<S, Unit>, Continuation<Unit>, Any?>) =
        mvi.BaseViewModel.on(this, kClass, callback)

    companion object {
        /** Sets [handler], a suspend function of the event and the state update, as the handler of [type]. */
        @Suppress("UNCHECKED_CAST")
        fun <S, T : Any> registerHandler(viewModel: StateViewModel<S, *>, type: Class<T>, handler: suspend (T, (S) -> Unit) -> Unit) =
            mvi.BaseViewModel.on(viewModel, type, handler as Function3<T, Function1<S, Unit>, Continuation<Unit>, Any?>)

        /** The same for a handler of the event alone (it sets the state itself). */
        fun <S, T : Any> registerHandler(viewModel: StateViewModel<S, *>, type: Class<T>, handler: suspend (T) -> Unit) =
            viewModel.onEvent(type, handler)
    }
}
