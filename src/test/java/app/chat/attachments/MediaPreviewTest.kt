/*
 * Launches the chat library's MediaPreviewActivity with a video URL and a title, and checks how it
 * closes. The back button and a playback error both finish the activity, and the error also shows
 * a toast. finishing() reads isFinishing on the activity's thread. videoView() finds the player in
 * the view tree, so the test can fire its error listener through Robolectric's shadow.
 */
package app.chat.attachments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MediaPreviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun open(): ActivityScenario<MediaPreviewActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), MediaPreviewActivity::class.java)
            .putExtra(MediaPreviewActivity.KEY_URL, "http://localhost/media/clip.mp4")
            .putExtra(MediaPreviewActivity.KEY_TITLE, "clip.mp4"),
    )

    @Test
    fun thePreviewShowsItsTitleAndBackDismissesIt() {
        val scenario = open()
        compose.onNodeWithText("clip.mp4").assertIsDisplayed()
        compose.onNodeWithContentDescription("Back").performClick()
        waitUntil("dismissed") { scenario.finishing() }
    }

    @Test
    fun aPlaybackErrorIsToldAndDismissesThePreview() {
        val scenario = open()
        // Lets composition settle so the VideoView is in the tree before it is searched for.
        compose.waitForIdle()
        // Calls the player's registered error listener directly, as playback would on a failure;
        // the !! fails the test if no VideoView is found.
        scenario.onActivity { shadowOf(videoView(it.window.decorView)!!).onErrorListener.onError(null, 1, 0) }
        assertEquals("The media could not be played", ShadowToast.getTextOfLatestToast())
        waitUntil("dismissed") { scenario.finishing() }
    }

    private fun ActivityScenario<MediaPreviewActivity>.finishing(): Boolean {
        // onActivity runs the block before it returns, so the captured flag is set by the time it
        // is read.
        var finishing = false
        onActivity { finishing = it.isFinishing }
        return finishing
    }

    /**
     * A depth-first search: it returns the view itself if it is a VideoView, otherwise the first
     * match among its children in order, and null for a leaf that is not one.
     */
    private fun videoView(view: View): VideoView? = view as? VideoView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { videoView(group.getChildAt(it)) } }
}
