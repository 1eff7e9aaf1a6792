// Stand-in for kotlinx.coroutines.flow's onEach flow under its minified name (kind 4, the one the project makes): a
// real onEach does the work; `c` is collect.
package Bu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class y_2<T>(upstream: Flow<T>, action: suspend (T) -> Unit, val kind: Int) : i_2 {
    private val flow = upstream.onEach(action)

    override suspend fun c(collector: j_2<Any?>) = c(collector as FlowCollector<Any?>)

    suspend fun c(collector: FlowCollector<Any?>) = flow.collect(collector)
}
