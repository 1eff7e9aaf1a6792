// Stand-in for kotlinx.coroutines.flow.FlowCollector under its minified name: `h` is emit.
package Bu

import kotlinx.coroutines.flow.FlowCollector

interface j_2<T> : FlowCollector<T> {
    suspend fun h(value: T) = emit(value)

    companion object {
        /** A real collector as this type: itself when it already is one, else one that hands each value on to it. */
        @Suppress("UNCHECKED_CAST")
        fun <T> of(collector: FlowCollector<T>): j_2<T> =
            collector as? j_2<T> ?: object : j_2<T> {
                override suspend fun emit(value: T) = collector.emit(value)
            }
    }
}
