/*
 * Checks ClickableViewLocator.findTarget on a real Button laid out inside a FrameLayout. A point
 * within its bounds yields a target carrying the button's text, tag, id in hex and the class path
 * up to its parent. A point outside, or an invisible button, gives null. The button field is
 * rebuilt for each test, since JUnit makes a new instance per test method.
 */
package app.tracking.targets

import android.widget.Button
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickableViewLocatorTest {
    private val button = Button(ApplicationProvider.getApplicationContext()).apply {
        text = "Send"
        tag = 5
        id = 0x1234
        setOnClickListener {}
        FrameLayout(context).addView(this)
        // Bounds 0..100 by 0..40, so (50, 20) is inside and (150, 20) is past the right edge.
        layout(0, 0, 100, 40)
    }

    @Test
    fun tapInsideAClickableButtonDescribesIt() {
        val target = ClickableViewLocator().findTarget(button, 50f to 20f)!!
        assertEquals("Send", target.textContent)
        assertEquals("5", target.tag)
        // The id 0x1234 comes back as a hex string.
        assertEquals("0x1234", target.itemId)
        assertEquals("Button → FrameLayout", target.hierarchy)
    }

    @Test
    fun tapOutsideOrOnAHiddenViewFindsNothing() {
        assertNull(ClickableViewLocator().findTarget(button, 150f to 20f))
        button.visibility = android.view.View.INVISIBLE
        assertNull(ClickableViewLocator().findTarget(button, 50f to 20f))
    }
}
