/*
 * Checks that Defaults.DEFAULT.local reads as null when nothing provides it and as the provided
 * value inside a CompositionLocalProvider, by composing once into a composition whose applier
 * builds no nodes.
 */
package keyed

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
class DefaultsTest {
    @Test
    fun theSharedLocalIsNullUntilAValueIsProvided() {
        // Starts non-null so that a null afterwards proves the read actually ran.
        var unprovided: Any? = "unread"
        var provided: Any? = null
        // NoNodes lets the content run without any UI tree; the recomposer is never started, so
        // only the first composition from setContent is checked.
        val composition = Composition(NoNodes, Recomposer(EmptyCoroutineContext))
        composition.setContent {
            unprovided = Defaults.DEFAULT.local.current
            CompositionLocalProvider(Defaults.DEFAULT.local provides "loader") {
                provided = Defaults.DEFAULT.local.current
            }
        }
        // Disposed before the asserts, since both values were already captured during composition.
        composition.dispose()
        assertNull(unprovided)
        assertEquals("loader", provided)
    }

    /**
     * An applier over Unit whose tree operations all do nothing, which is enough for content that
     * emits no nodes.
     */
    private object NoNodes : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }
}
