/*
 * Tests RecomposeScopeImpl with a hand-written owner that records each invalidated instance and
 * counts releases. The first test invalidates once and then releases the scope. Later invalidate
 * and handleInvalidation calls must then give IGNORED without reaching the owner. The second test
 * checks isDerivedStateChanged by comparing a derived state's current value with the value
 * recorded for it in a dependency map.
 */
package compose.runtime

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecomposeScopeImplTest {

    private class Owner : ConnectivityStatus {
        /**
         * Every instance passed to invalidate, in call order.
         */
        val invalidated = mutableListOf<Any?>()
        var released = 0

        override fun invalidate(scope: RecomposeScopeImpl, instance: Any?): InvalidationResult? {
            invalidated += instance
            // Always SCHEDULED, so the scope's result shows whether the owner was consulted at
            // all.
            return InvalidationResult.SCHEDULED
        }

        override fun scopeReleased() {
            released++
        }
    }

    @Test
    fun aReleasedScopeTellsItsOwnerAndIgnoresLaterInvalidations() {
        val owner = Owner()
        // The constructor gets null, and the owner is assigned afterwards.
        val scope = RecomposeScopeImpl(null).apply { this.owner = owner }
        assertEquals(InvalidationResult.SCHEDULED, scope.handleInvalidation("a"))
        scope.release()
        scope.invalidate()
        // After release, neither call reaches the owner, so invalidated still holds only a.
        assertEquals(InvalidationResult.IGNORED, scope.handleInvalidation("b"))
        assertEquals(listOf<Any?>("a"), owner.invalidated)
        assertEquals(1, owner.released)
        assertFalse(scope.isValid)
    }

    @Test
    fun aDerivedStateChangesWhenItsValueDiffersFromTheRecordedOne() {
        val source = mutableIntStateOf(1)
        // The derived value is source times two, so source 1 gives 2, matching the 2 recorded in
        // the map.
        val state = Initializer(derivedStateOf { source.intValue * 2 })
        val dependencies = MutableScatterMap<Any, Any?>().apply { put(state, 2) }
        assertFalse(RecomposeScopeImpl.isDerivedStateChanged(state, dependencies))
        source.intValue = 3
        // With source 3 the derived value is 6, which differs from the recorded 2.
        assertTrue(RecomposeScopeImpl.isDerivedStateChanged(state, dependencies))
    }
}
