/*
 * Forwards all MutableState reads and writes to delegate, and adds a CoroutineScope over the given
 * context. Its suspend helper never returns normally but runs a cleanup callback once the wait
 * ends.
 */
package compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class DelegatingFrameAwaiter(
    val delegate: MutableState<Any?>,
    override val coroutineContext: CoroutineContext
) : MutableState<Any?> by delegate, CoroutineScope {

    override var value: Any?
        get() = delegate.value
        set(value) {
            delegate.value = value
        }

    override fun getSnapshotState(): Function1<Any?, Unit> {
        return delegate.getSnapshotState()
    }

    override fun getRecordedValue(): Any? {
        return delegate.getRecordedValue()
    }

    // Suspends until the coroutine is cancelled; onCancel runs however the wait ends.
    suspend fun awaitWithFrame(onCancel: () -> Unit): Nothing {
        try {
            // The empty block never resumes the continuation, so only cancellation ends this wait,
            // throwing CancellationException through the finally.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onCancel()
        }
    }
}
