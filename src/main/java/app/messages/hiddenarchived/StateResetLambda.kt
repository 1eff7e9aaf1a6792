package app.messages.hiddenarchived

import androidx.compose.runtime.MutableState

/** Resets a screen's shown flag (kind 4: the thread-info snackbar's) to false, once what it shows is dismissed. */
class StateResetLambda(private val kind: Int, private val state: MutableState<*>) : Zs.a_2<Unit> {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = false
    }
}
