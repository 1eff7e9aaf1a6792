// Stand-in for androidx.lifecycle's Lifecycle under a made-up name (app/lifecycle/state/LifecycleJobObserver): holds
// the real lifecycle and hands on adding and removing an observer.
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class ObservableLifecycle(@JvmField val lifecycle: Lifecycle) {
    fun addObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun removeObserver(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}
