// Stand-in for kotlinx.coroutines.flow.Flow under its minified name: `c` is collect.
package Bu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface i_2 : Flow<Any?> {
    suspend fun c(collector: j_2<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = c(j_2.of(collector))
}
