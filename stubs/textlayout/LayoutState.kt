// Stand-in under a made-up name for a Compose holder of a state whose value is an alignment line.
package textlayout

import androidx.compose.runtime.State

class LayoutState(val resultState: State<Any?>)
