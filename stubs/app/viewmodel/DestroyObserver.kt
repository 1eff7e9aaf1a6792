// Stand-in for androidx.lifecycle's DefaultLifecycleObserver under a made-up name, with its onDestroy taking the
// owner as ComponentOwner (app/lifecycle/state/LifecycleJobObserver): the real callback hands the owner on.
package app.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface DestroyObserver : DefaultLifecycleObserver {
    fun onDestroy(owner: ComponentOwner)

    override fun onDestroy(owner: LifecycleOwner) = onDestroy(owner as? ComponentOwner ?: ComponentOwner(owner))
}
