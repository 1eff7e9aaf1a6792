package flows

import app.shared.observeWhileStarted
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LifecycleOwner

/** Collects a flow while its owner is started. */
object FlowObserver {
    fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit) =
        flow.observeWhileStarted(owner, observer = block)
}

/** Collects [flow] with [block] while [owner] is started. */
fun <T> observeFlow(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit) =
    flow.observeWhileStarted(owner, observer = block)

/** Collects the flow with [block] while [owner] is started. */
fun <T> Flow<T>.observeWithLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    observeWhileStarted(owner, observer = block)
