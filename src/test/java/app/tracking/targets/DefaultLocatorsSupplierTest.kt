/*
 * Checks that DefaultLocatorsSupplier, used as a function from logger to locators, yields only
 * ClickableViewLocator here and builds a new list on each call. It also checks that this locator
 * finds a button with no parent.
 */
package app.tracking.targets

import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import logging.LoggerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultLocatorsSupplierTest {
    private val logger = object : LoggerType {
        override fun error(message: String) {}
    }

    @Test
    fun withoutTheComposeLocatorClassOnlyTheViewLocatorIsMadeEachTime() {
        @Suppress("UNCHECKED_CAST")
        val factory = DefaultLocatorsSupplier() as (LoggerType) -> List<TargetLocator>
        val locators = factory(logger)
        assertEquals(listOf(ClickableViewLocator::class), locators.map { it::class })
        // Each call builds a new list.
        assertNotSame(locators, factory(logger))

        val button = Button(ApplicationProvider.getApplicationContext()).apply {
            text = "Send"
            setOnClickListener {}
            layout(0, 0, 100, 40)
        }
        assertEquals("Send", locators.single().findTarget(button, 10f to 10f)?.textContent)
    }
}
