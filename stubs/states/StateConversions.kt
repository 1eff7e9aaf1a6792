// Stand-in for Stream Compose's `asState` helpers under the made-up name states.StateConversions: a Compose State
// that follows a flow, collected in the given scope.
package states

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object StateConversions {
    /** [initial] until [flow] gives its first value. */
    @JvmStatic
    fun <T> fromFlow(flow: Flow<T>, scope: CoroutineScope, initial: T): State<T> {
        val state = mutableStateOf(initial)
        scope.launch { flow.collect { state.value = it } }
        return state
    }

    @JvmStatic
    fun <T> fromStateFlow(flow: StateFlow<T>, scope: CoroutineScope): State<T> = fromFlow(flow, scope, flow.value)
}
