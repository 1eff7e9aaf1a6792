package toggles

import androidx.compose.runtime.MutableState

/** A click that turns [state] over ([kind] 8: a stream post's show more/less). */
class StateToggle(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
