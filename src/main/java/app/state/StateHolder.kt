package app.state

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope tied to a lifecycle: ViewModelLaunchCoroutine registers it with its owner, and it is
 * cancelled when the owner is destroyed.
 */
class StateHolder(override val coroutineContext: CoroutineContext) : CoroutineScope
