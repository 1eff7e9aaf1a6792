// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (what asStateFlow() gives) under its minified name.
package Bu

import kotlinx.coroutines.flow.StateFlow

class t0_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow, r0_2<T>
