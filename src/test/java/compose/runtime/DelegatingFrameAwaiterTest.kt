/*
 * Checks DelegatingFrameAwaiter against a state that implements both the package's MutableState
 * and Compose's MutableState by delegating to mutableStateOf. Writing the awaiter's value reaches
 * that state. The function from getSnapshotState sets what getRecordedValue returns.
 * awaitWithFrame stays suspended until its job is cancelled, and then runs the given block.
 */
package compose.runtime

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatingFrameAwaiterTest {

    @Test
    fun valueGoesToTheDelegateAndTheWaitEndsOnlyByCancellation() = runBlocking {
        // The object satisfies both interfaces at once, with its value held by a mutableStateOf
        // that starts at 1.
        val state = object : MutableState<Any?>, androidx.compose.runtime.MutableState<Any?> by mutableStateOf<Any?>(1) {}
        val awaiter = DelegatingFrameAwaiter(state, coroutineContext)
        awaiter.value = 2
        assertEquals(2, state.value)
        awaiter.getSnapshotState()(3)
        assertEquals(3, awaiter.getRecordedValue())

        var cancelled = false
        // UNDISPATCHED runs the block up to its first suspension immediately, so isActive below
        // means the wait has suspended, not merely been queued.
        val waiting = launch(start = CoroutineStart.UNDISPATCHED) { awaiter.awaitWithFrame { cancelled = true } }
        assertTrue(waiting.isActive)
        waiting.cancel()
        waiting.join()
        assertTrue(cancelled)
    }
}
