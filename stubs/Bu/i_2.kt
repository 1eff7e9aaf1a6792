// Stand-in for kotlinx.coroutines.flow.Flow under its minified name: `c` is collect.
package Bu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface i_2 : Flow<Any?> {
    suspend fun c(collector: j_2<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = c(j_2.of(collector))

    companion object {
        /** A real flow as this type: itself when it already is one, else one that collects it. */
        @Suppress("UNCHECKED_CAST")
        fun of(flow: Flow<*>): i_2 =
            flow as? i_2 ?: object : i_2 {
                override suspend fun c(collector: j_2<Any?>) = (flow as Flow<Any?>).collect(collector)
            }
    }
}
