package app.messages

import android.app.DownloadManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.onboarding.landOn
import app.onboarding.waitFor
import androidx.navigation.NavDirections
import app.threadinfo.ThreadInfoToMediaFilesListAction
import app.threadinfo.ThreadInfoToMediaListAction
import app.threadinfo.openThreadInfoRow
import app.threadinfo.seedTheClassThread
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.global.messages.ui.models.BranelorAttachment
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

@RunWith(RobolectricTestRunner::class)
class ThreadMediaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * The files page's paging (paging-compose) runs on Compose's main-thread dispatcher, one object for the whole run.
     * Robolectric empties the main looper between tests, so a dispatch that an earlier test left pending is dropped and
     * the dispatcher, still marked as scheduled, never runs again: its callback is run here once to clear that mark.
     */
    @Before
    fun clearTheUiDispatcherLeftByEarlierTests() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (callback.get(dispatcher) as Runnable).run()
    }

    @Test
    fun aThreadsMediaListShowsItsImageAndOpensTheGalleryAtIt() {
        val scenario = openFromThreadInfo(ThreadInfoToMediaListAction("messaging:c1"), R.id.mediaListFragment)
        compose.waitFor("museum.jpg")
        // The media list holds the images and videos only.
        assertEquals(0, compose.onAllNodesWithText("permission-slip.pdf").fetchSemanticsNodes().size)
        compose.onNodeWithText("museum.jpg").performClick()
        val args = compose.landOn(scenario, R.id.mediaGalleryFragment)!!
        assertEquals("messaging:c1", args.getString("channel_id"))
        @Suppress("DEPRECATION")
        assertEquals("m3", (args.getParcelableArray("attachments")!!.single() as BranelorAttachment).messageId)
        compose.waitFor("1 of 1")
        compose.waitFor("museum.jpg")
    }

    @Test
    fun theGalleryOpensAtTheImageTappedAndOpensAgainAfterGoingBack() {
        val concert = Attachment(type = "image", name = "concert.jpg", imageUrl = "http://localhost/concert.jpg")
        val scenario = openFromThreadInfo(ThreadInfoToMediaListAction("messaging:c1"), R.id.mediaListFragment, concert)
        compose.waitFor("concert.jpg")
        compose.onNodeWithText("concert.jpg").performClick()
        compose.landOn(scenario, R.id.mediaGalleryFragment)
        compose.waitFor("2 of 2")
        compose.onNodeWithText("Back").performClick()
        compose.landOn(scenario, R.id.mediaListFragment)
        compose.waitFor("museum.jpg")
        compose.onNodeWithText("museum.jpg").performClick()
        compose.landOn(scenario, R.id.mediaGalleryFragment)
        compose.waitFor("1 of 2")
    }

    @Test
    fun aThreadsFilesListShowsItsFileDownloadsItAndOpensItsPage() {
        val scenario = openFromThreadInfo(ThreadInfoToMediaFilesListAction("messaging:c1"), R.id.mediaFilesListFragment)
        compose.waitFor("permission-slip.pdf")
        assertEquals(0, compose.onAllNodesWithText("museum.jpg").fetchSemanticsNodes().size)
        // The file's card (AttachmentCardContent): its button, inside the card that opens the page, downloads the file.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasClickAction())).performClick()
        assertDownloaded()
        compose.onNodeWithText("permission-slip.pdf").performClick()
        compose.landOn(scenario, R.id.mediaFilesDisplayFragment)
        compose.waitFor("permission-slip.pdf")
        compose.waitFor("Download")
    }

    @Test
    fun aThreadThatCannotBeLoadedShowsTheMediaError() {
        LocalBackend.start()
        seedTheClassThread()
        // No channel "gone": the media page's load fails, and its grid shows the first commit's error item.
        compose.openThreadInfoRow(ThreadInfoToMediaListAction("messaging:gone"), R.id.mediaListFragment)
        compose.waitFor("The attachments could not be loaded")
    }

    /** A file's page: Open hands the file's link and type to the device's viewer, Share hands its link on. */
    @Test
    fun aFilesPageOpensAndSharesItsLink() {
        val scenario = openFromThreadInfo(ThreadInfoToMediaFilesListAction("messaging:c1"), R.id.mediaFilesListFragment)
        compose.waitFor("permission-slip.pdf")
        compose.onNodeWithText("permission-slip.pdf").performClick()
        compose.landOn(scenario, R.id.mediaFilesDisplayFragment)
        compose.waitFor("Open")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.onNodeWithText("Open").performClick()
        @Suppress("DEPRECATION")
        val view = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "http://localhost/slip.pdf", view.action to view.dataString)
        compose.onNodeWithText("Share").performClick()
        @Suppress("DEPRECATION")
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "http://localhost/slip.pdf", share.action to share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A file whose link can't be downloaded (not http): its download is dropped, and a later one still goes. */
    @Test
    fun aDownloadThatFailsIsDroppedAndTheNextOneStillGoes() {
        val broken = Attachment(type = "file", name = "notes.txt", assetUrl = "content://nowhere/notes.txt")
        openFromThreadInfo(ThreadInfoToMediaFilesListAction("messaging:c1"), R.id.mediaFilesListFragment, broken)
        compose.waitFor("notes.txt")
        for (name in listOf("notes.txt", "permission-slip.pdf")) {
            compose.onNode(hasClickAction() and hasAnyAncestor(hasClickAction() and hasText(name))).performClick()
        }
        assertDownloaded()
    }

    /** The file's link handed to the system's download manager, under the file's name. */
    private fun assertDownloaded() {
        val downloads = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(DownloadManager::class.java))
        val end = System.currentTimeMillis() + 20_000
        while (downloads.requestCount == 0) {
            check(System.currentTimeMillis() < end) { "nothing downloaded" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("http://localhost/slip.pdf", request.uri.toString())
        assertEquals("permission-slip.pdf", request.title)
    }

    /** A thread with an image and a file (and [more]), opened from its push, then thread info's [action] to [destination]. */
    private fun openFromThreadInfo(action: NavDirections, destination: Int, vararg more: Attachment): ActivityScenario<MainActivity> {
        LocalBackend.start()
        val client = seedTheClassThread()
        val photo = Attachment(type = "image", name = "museum.jpg", imageUrl = "http://localhost/museum.jpg")
        val file = Attachment(type = "file", name = "permission-slip.pdf", assetUrl = "http://localhost/slip.pdf")
        client.sendMessage("messaging", "c1", Message(id = "m3", text = "Photos", attachments = listOf(photo, file, *more))).execute()
        return compose.openThreadInfoRow(action, destination)
    }
}
