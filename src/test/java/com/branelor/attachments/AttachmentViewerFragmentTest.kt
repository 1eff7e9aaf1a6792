/*
 * Drives the attachment viewer through navigation in a Robolectric run against the local backend.
 * Three attachments go in as a parcelable array with a start position and downloads turned off.
 * The test then checks the toolbar menu, the pager's current page and its arrow buttons, steps
 * forward once and presses Up. The list that the page behind the viewer finds under
 * "attachments_param" in its saved state must equal the list passed in. Every view read happens
 * inside onActivity, and every wait re-polls through waitUntil, because navigation and pager
 * changes land asynchronously.
 */
package com.branelor.attachments

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.viewpager.widget.ViewPager
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.attachments.ui.models.AttachmentUI
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachmentViewerFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after every test, failed ones included, so the backend started in the test body is
     * stopped before the next test starts it again.
     */
    @After
    fun stopBackend() = LocalBackend.stop()

    /** The viewer of three attachments, opened at the second (its openers, thread info and the attachments list, are not in the build). */
    @Test
    fun theViewerPagesTheAttachmentsAndHandsThemBackOnUp() {
        LocalBackend.start()
        val attachments = listOf(
            AttachmentUI("a1", "photo.png", "file:///none/photo.png", "image/png"),
            AttachmentUI("a2", "notes.pdf", "file:///none/notes.pdf", "application/pdf"),
            AttachmentUI("a3", "map.png", "file:///none/map.png", "image/png"),
        )
        // The wait for main_screen lets the navigate call below start from a settled start
        // destination.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        scenario.onActivity {
            it.navController.navigate(R.id.imagePreviewViewPagerFragment, Bundle().apply {
                putParcelableArray("attachments", attachments.toTypedArray())
                // Position is zero-based, so 1 opens notes.pdf, the middle of the three; that is
                // why both arrows are expected to be visible.
                putInt("position", 1)
                putBoolean("download_button_enabled", false)
            })
        }
        compose.landOn(scenario, R.id.imagePreviewViewPagerFragment)
        // Opened without downloads: the toolbar's download item is hidden.
        waitUntil("download hidden") {
            var hidden = false
            // The flag is written inside onActivity so the view is read on the main thread;
            // waitUntil re-runs the whole block until it returns true.
            scenario.onActivity { hidden = !it.requireViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.attachment_viewer_download).isVisible }
            hidden
        }
        scenario.onActivity {
            val pager = it.requireViewById<ViewPager>(R.id.attachment_viewer_pager)
            assertEquals(1, pager.currentItem)
            assertTrue(it.requireViewById<View>(R.id.attachment_viewer_previous).visibility == View.VISIBLE)
            assertTrue(it.requireViewById<View>(R.id.attachment_viewer_next).visibility == View.VISIBLE)
            // The pdf's page shows its name.
            assertTrue((0 until pager.childCount).any { i -> (pager.getChildAt(i) as? TextView)?.text == "notes.pdf" })
            it.requireViewById<ImageButton>(R.id.attachment_viewer_next).performClick()
        }
        waitUntil("last page") {
            var last = false
            // One Next tap from index 1 should reach index 2, the last of three, where Next hides
            // and Previous stays.
            scenario.onActivity { last = it.requireViewById<ViewPager>(R.id.attachment_viewer_pager).currentItem == 2 }
            last
        }
        scenario.onActivity {
            assertFalse(it.requireViewById<View>(R.id.attachment_viewer_next).visibility == View.VISIBLE)
            assertTrue(it.requireViewById<View>(R.id.attachment_viewer_previous).visibility == View.VISIBLE)
            // Up hands the attachments back to the page under the viewer.
            val toolbar = it.requireViewById<MaterialToolbar>(R.id.toolbar)
            (0 until toolbar.childCount).map { i -> toolbar.getChildAt(i) }.filterIsInstance<ImageButton>().first().performClick()
        }
        compose.landOn(scenario, R.id.main_screen)
        var handedBack: List<AttachmentUI>? = null
        // The viewer is expected to write the list into the saved state of the entry it returns
        // to; a missing entry or key gives null and fails the comparison.
        scenario.onActivity { handedBack = it.navController.currentBackStackEntry?.savedStateHandle?.get("attachments_param") }
        assertEquals(attachments, handedBack)
    }
}
