/*
 * These tests cover the two coroutine helpers. ViewModelCollectCoroutine hands each value of a
 * flow to its callback in order, null included. ViewModelLaunchCoroutine links a StateHolder's Job
 * to a lifecycle while the calling coroutine runs. Destroying the owner cancels that Job.
 * Cancelling the caller instead removes the lifecycle observer and leaves the Job active. The
 * callers run on Dispatchers.Main.immediate, so the main looper is idled through Robolectric's
 * shadow before observer counts are read.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.state.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ViewModelCoroutinesTest {
    /**
     * The registry is exposed as a field so the tests can set lifecycle states directly.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    private val caller = CoroutineScope(Dispatchers.Main.immediate)

    @Test
    fun collectPassesEachValueInOrder() {
        val seen = mutableListOf<Any?>()
        // runBlocking returns only after collection ends, so all three values, including null,
        // have reached the list before the assertion.
        runBlocking { ViewModelCollectCoroutine(flowOf(1, null, "c")) { seen.add(it) } }
        assertEquals(listOf(1, null, "c"), seen)
    }

    @Test
    fun destroyingTheOwnerCancelsTheScope() {
        owner.registry.currentState = Lifecycle.State.CREATED
        val scope = StateHolder(Job())
        caller.launch { ViewModelLaunchCoroutine(owner.registry, scope) }
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper has run the launch, exactly one observer is registered on the
        // lifecycle.
        assertEquals(1, owner.registry.observerCount)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // The Job is checked with no further idling, so moving to DESTROYED has to cancel it
        // synchronously.
        assertFalse(scope.coroutineContext[Job]!!.isActive)
        caller.cancel()
    }

    @Test
    fun cancellingTheCallerRemovesTheObserverAndKeepsTheScope() {
        owner.registry.currentState = Lifecycle.State.CREATED
        val scope = StateHolder(Job())
        val job = caller.launch { ViewModelLaunchCoroutine(owner.registry, scope) }
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.isCancelled)
        // Cancelling the caller's job removes the observer, so the later DESTROYED state no longer
        // reaches the scope and its Job stays active.
        assertEquals(0, owner.registry.observerCount)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(scope.coroutineContext[Job]!!.isActive)
    }
}
