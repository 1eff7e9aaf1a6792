// Stand-in for a minified class of Compose runtime's SnapshotStateKt: d() is StateFlow.collectAsState() (a State,
// already one, as it is).
package kh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

object a_2 {
    @JvmStatic
    fun <T> d(flow: StateFlow<T>, composer: Composer): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsState() }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        return (collect as (Composer, Int) -> State<T>)(composer, 0)
    }

    @JvmStatic
    fun <T> d(state: State<T>, composer: Composer): State<T> = state
}
