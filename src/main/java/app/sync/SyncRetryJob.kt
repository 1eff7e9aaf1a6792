package app.sync

import a0.Z2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that suspends on [source]'s c() when launched.
 */
class SyncRetryJob(
    private val source: Z2_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until source.c() finishes; the scope argument plays no part here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.c()
    }
}
