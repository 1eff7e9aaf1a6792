/*
 * Launches GalleryActivity with an explicit intent holding three image URIs and a start position.
 * It checks that the ViewPager2 has all three pages and opens on the requested one, and that the
 * close button finishes the activity. The scenario is closed by use when the block ends.
 */
package com.branelor.gallery

import android.content.Intent
import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.branelor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    /** Nothing in the first commit launches the gallery: the test opens it with its arguments, as a launcher would. */
    @Test
    fun theGalleryOpensAtItsPositionAndCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalleryActivity::class.java)
            .putExtra("images", arrayOf("file:///gallery/one.png", "file:///gallery/two.png", "file:///gallery/three.png"))
            .putExtra("position", 1)
        ActivityScenario.launch<GalleryActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val pager = activity.requireViewById<ViewPager2>(R.id.gallery_pager)
                assertEquals(3, pager.adapter!!.itemCount)
                assertEquals(1, pager.currentItem)
                activity.requireViewById<ImageView>(R.id.gallery_close).performClick()
                // isFinishing turns true as soon as finish() is called, so the check runs in the
                // same onActivity block without waiting for destruction.
                assertTrue(activity.isFinishing)
            }
        }
    }
}
