// Stand-in for kotlinx.coroutines.flow.StateFlow under its minified name.
package Bu

import kotlinx.coroutines.flow.StateFlow

interface r0_2<T> : StateFlow<T>
