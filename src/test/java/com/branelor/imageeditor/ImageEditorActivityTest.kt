/*
 * Opens ImageEditorActivity for a result with three image URIs and taps the third thumbnail to
 * check that the pager moves to it. It then taps done and checks that the activity returns
 * RESULT_OK with the same list under "images". launchActivityForResult is what lets
 * scenario.result hold that result once the activity finishes.
 */
package com.branelor.imageeditor

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.branelor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ImageEditorActivityTest {

    /** Nothing in the first commit launches the editor: the test opens it with its images, as a launcher would. */
    @Test
    fun aThumbnailSelectsItsImageAndDoneHandsTheImagesBack() {
        val images = arrayListOf("file:///editor/one.png", "file:///editor/two.png", "file:///editor/three.png")
        // The list is put in as an ArrayList, which is Serializable, so the extra read back can be
        // compared with equals.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ImageEditorActivity::class.java).putExtra("images", images)
        ActivityScenario.launchActivityForResult<ImageEditorActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val thumbnails = activity.requireViewById<RecyclerView>(R.id.image_editor_thumbnails)
                // No layout pass has run on the strip here, so it is measured and laid out by hand
                // at 1000 by 200 pixels. Without that, findViewHolderForAdapterPosition finds no
                // holder and the !! throws.
                thumbnails.measure(0, 0)
                thumbnails.layout(0, 0, 1000, 200)
                thumbnails.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
                // Runs queued main-looper work, so the page change caused by the click is applied
                // before currentItem is read.
                ShadowLooper.idleMainLooper()
                assertEquals(2, activity.requireViewById<ViewPager2>(R.id.image_editor_pager).currentItem)
                activity.requireViewById<android.view.View>(R.id.image_editor_done).performClick()
            }
            // Read outside onActivity, after the done click has finished the activity.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(images, scenario.result.resultData.getSerializableExtra("images"))
        }
    }
}
