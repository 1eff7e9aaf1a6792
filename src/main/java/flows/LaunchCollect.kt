package flows

import androidx.lifecycle.LifecycleOwner
import app.shared.observeWhileStarted
import kotlinx.coroutines.flow.Flow

/** Collects the flow with [block] while [owner] is started. */
fun <T> Flow<T>.launchCollect(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    observeWhileStarted(owner, observer = block)
