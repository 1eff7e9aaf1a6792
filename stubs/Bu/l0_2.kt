// Stand-in for a merged kotlinx.coroutines flow class under its minified name (kinds 0 and 1, the ones the project
// makes): a flow over the upstream one that hands each of its values on; `c` is collect.
package Bu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class l0_2(private val upstream: Flow<Any?>, val kind: Int) : i_2 {
    override suspend fun c(collector: j_2<Any?>) = c(collector as FlowCollector<Any?>)

    suspend fun c(collector: FlowCollector<Any?>) = upstream.collect(collector)
}
