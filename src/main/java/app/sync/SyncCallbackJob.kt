package app.sync

import a0.Z2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that suspends on [source]'s c() when launched.
 */
class SyncCallbackJob(
    private val source: Z2_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only after source.c() completes; exceptions it throws reach the launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.c()
    }
}
