// Stand-in for lifecycle-runtime-compose's LifecycleStartStopEffectScope under its minified name: a real scope does
// the work; `A` is its lifecycle.
package z2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

class h_2(val scope: LifecycleStartStopEffectScope) : LifecycleOwner by scope {
    @JvmField
    val A: Lifecycle = scope.lifecycle
}
