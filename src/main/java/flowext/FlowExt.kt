package flowext

import androidx.lifecycle.LifecycleOwner
import app.shared.observeWhileStarted
import kotlinx.coroutines.flow.Flow

/** Collects [flow] with [block] while [owner] is started. */
fun <T> collectIn(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit) =
    flow.observeWhileStarted(owner, observer = block)
