package app.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.state.StateHolder
import kotlinx.coroutines.cancel

/**
 * The observer that ViewModelLaunchCoroutine registers: destruction of the owner cancels the scope.
 */
class ScopeHandle(private val scope: StateHolder) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        scope.cancel()
    }
}
