// Stand-in for kotlinx.coroutines.flow's SafeFlow (what flow { } gives) under its minified name: a real flow { } runs
// the block; `c` is collect.
package Bu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class l_2(block: suspend (FlowCollector<Any?>) -> Unit) : i_2 {
    private val flow: Flow<Any?> = flow { block(this) }

    override suspend fun c(collector: j_2<Any?>) = c(collector as FlowCollector<Any?>)

    suspend fun c(collector: FlowCollector<Any?>) = flow.collect(collector)
}
