// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (what asStateFlow() gives) under its minified name; A is the state flow it reads.
package Bu

import kotlinx.coroutines.flow.StateFlow

class t0_2<T>(@JvmField val A: StateFlow<T>) : StateFlow<T> by A, r0_2<T>
