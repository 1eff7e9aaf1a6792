package results

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Result and flow helpers that callers reach through the object. */
object ResultUtils {
    /** Collects [flow] with [action] for as long as [owner] lives. */
    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) {
        owner.lifecycleScope.launch { flow.collect { action(it) } }
    }
}
