package flows

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * A state flow derived from others: [value] is computed from the sources each time it is read ([getValue]), and a
 * collector gets the current value, then each distinct one that [flow] (the sources combined) gives.
 */
class DerivedStateFlow<T>(private val getValue: () -> T, private val flow: Flow<T>) : StateFlow<T> {
    override val value: T
        get() = getValue()

    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        flow.stateIn(this).collect(collector)
    }
}
