package app.mvi

import kotlin.coroutines.Continuation

/**
 * [mvi.BaseViewModel] under the names that the state view models use: [on] sets the handler of an event type
 * [kClass]; routines that the view model hands itself to emit the state [S] on [mutableState]. [E] is its events.
 */
abstract class StateViewModel<S, E> : mvi.BaseViewModel<S, E, Nothing>() {
    fun <T : Any> on(kClass: Class<T>, callback: Function3<T, Function1<S, Unit>, Continuation<Unit>, Any?>) =
        mvi.BaseViewModel.on(this, kClass, callback)
}
