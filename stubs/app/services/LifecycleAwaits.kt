// Stand-in for a lifecycle's wait until started under a made-up name (app/lifecycle/state/LifecycleJobObserver's
// prepare): suspends until the lifecycle is at least STARTED, through lifecycle's withStarted.
package app.services

import androidx.lifecycle.withStarted
import app.viewmodel.ObservableLifecycle

object LifecycleAwaits {
    @JvmStatic
    suspend fun await(lifecycle: ObservableLifecycle) {
        lifecycle.lifecycle.withStarted {}
    }
}
