// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow under its minified name: the real interface (emit keeps its
// name), and `c`, collect.
package Bu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

interface x0_2<T> : MutableSharedFlow<T> {
    suspend fun c(collector: FlowCollector<T>): Any? = collect(collector)
}
