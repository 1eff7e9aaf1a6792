/*
 * Builds a real Compose Composition on a Recomposer using Dispatchers.Unconfined, with an applier
 * that ignores every node operation. It wraps the composition in ChannelItem and
 * CompositionWrapper. The test checks that the wrapper yields at least one item and that equality
 * and hashCode follow the wrapped composition. It then disposes the composition and cancels the
 * recomposer.
 */
package compose.runtime

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.key
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompositionWrapperTest {

    /**
     * Every tree edit is a no-op on a Unit root, because the test looks at groups, not nodes.
     */
    private class NoNodes : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) = Unit
        override fun insertBottomUp(index: Int, instance: Unit) = Unit
        override fun remove(index: Int, count: Int) = Unit
        override fun move(from: Int, to: Int, count: Int) = Unit
        override fun onClear() = Unit
    }

    @Test
    fun itemsAreTheCompositionsGroupsAndEqualityFollowsTheComposition() {
        val recomposer = Recomposer(Dispatchers.Unconfined)
        val composition = Composition(NoNodes(), recomposer)
        // key(42) adds a group even with an empty body, which gives items something to return.
        composition.setContent { key(42) { } }

        val wrapper = CompositionWrapper(ChannelItem(composition))
        assertTrue(wrapper.items().iterator().hasNext())
        // A new wrapper around the same composition must equal the first one and, on the next
        // line, hash the same.
        assertEquals(CompositionWrapper(ChannelItem(composition)), wrapper)
        assertEquals(CompositionWrapper(ChannelItem(composition)).hashCode(), wrapper.hashCode())
        // A different composition on the same recomposer gives an unequal wrapper.
        assertNotEquals(CompositionWrapper(ChannelItem(Composition(NoNodes(), recomposer))), wrapper)
        composition.dispose()
        recomposer.cancel()
    }
}
