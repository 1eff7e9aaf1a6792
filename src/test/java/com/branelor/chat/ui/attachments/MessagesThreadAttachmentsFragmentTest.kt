/*
 * Drives the thread attachments page and the attachment viewer against the local backend under
 * Robolectric. Each test starts the backend and takes the chat client from the application's
 * generated component. It connects a user, seeds channels and messages, and opens the page with
 * the thread's cid as its argument; the @After method stops the backend. Lists fill
 * asynchronously, so every read of the views happens in a waitUntil poll through onActivity.
 * waitForViewerPage is shared with the thread info test, which lands on the same viewer.
 */
package com.branelor.chat.ui.attachments

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import threadattachments.MessagesThreadAttachmentsFragmentArgs

@RunWith(RobolectricTestRunner::class)
class MessagesThreadAttachmentsFragmentTest {
    /**
     * Created without an activity: openPage and landOn are handed this rule, while each test's own
     * scenario holds the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The attachments page of thread c1 (nothing in the build leads there): its messages' attachments, not another thread's. */
    @Test
    fun theAttachmentsPageListsTheThreadsAttachmentsAndOpensOne() {
        LocalBackend.start()
        // The client is the app's own injected instance, so what the test sends through it is what
        // the page reads.
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("ada"), emptyMap()).execute()
        // c2 is a second thread with its own pdf under another name, so a page that mixed threads
        // would also list other.pdf.
        client.createChannel("messaging", "c2", listOf("ada"), emptyMap()).execute()
        val pdf = Attachment(type = "file", name = "homework.pdf", assetUrl = "http://files.example/homework.pdf", mimeType = "application/pdf")
        client.sendMessage("messaging", "c1", Message(text = "Homework", attachments = listOf(pdf))).execute()
        // A message without attachments adds no row, so exactly one name is expected from c1.
        client.sendMessage("messaging", "c1", Message(text = "No attachment")).execute()
        client.sendMessage("messaging", "c2", Message(text = "Other", attachments = listOf(pdf.copy(name = "other.pdf")))).execute()
        // The argument is the cid: the channel type and id joined by a colon.
        val scenario = compose.openPage(R.id.thread_attachments, MessagesThreadAttachmentsFragmentArgs("messaging:c1").toBundle())
        var names = emptyList<String>()
        waitUntil("attachments listed") {
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.recycler_view)
                // A list that is not inflated yet reads as no rows, which keeps the poll going.
                // Only the child views are read, which is enough for a single row.
                names = if (list == null) emptyList() else (0 until list.childCount).map { i ->
                    list.getChildAt(i).requireViewById<TextView>(R.id.attachment_name).text.toString()
                }
            }
            names.isNotEmpty()
        }
        assertEquals(listOf("homework.pdf"), names)

        scenario.onActivity { it.requireViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick() }
        // Tapping the row navigates to the viewer destination, and landOn waits for it before the
        // viewer's pages are checked.
        compose.landOn(scenario, R.id.imagePreviewViewPagerFragment)
        waitForViewerPage(scenario, "homework.pdf")
    }

    /** A row's Download asks where to save the file (the system's create-document page), then hands it to the download manager. */
    @Test
    fun anAttachmentsDownloadAsksWhereAndThenDownloadsIt() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("ada"), emptyMap()).execute()
        val pdf = Attachment(type = "file", name = "homework.pdf", assetUrl = "http://files.example/homework.pdf", mimeType = "application/pdf")
        client.sendMessage("messaging", "c1", Message(text = "Homework", attachments = listOf(pdf))).execute()
        val scenario = compose.openPage(R.id.thread_attachments, MessagesThreadAttachmentsFragmentArgs("messaging:c1").toBundle())
        // Held outside onActivity so that the row found by the poll can be clicked in the later
        // block.
        var row: android.view.View? = null
        waitUntil("attachment listed") {
            scenario.onActivity { row = it.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0) }
            row != null
        }
        scenario.onActivity {
            row!!.requireViewById<android.view.View>(R.id.attachment_download).performClick()
            // Robolectric records the started activity instead of showing a picker, and the
            // download is expected to wait for this result.
            val asked = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT to "homework.pdf", asked.intent.action to asked.intent.getStringExtra(Intent.EXTRA_TITLE))
            // An OK result with an empty Intent is answered here, and the download request is
            // expected to follow from it.
            shadowOf(it).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        }
        val downloads = shadowOf(ApplicationProvider.getApplicationContext<MainApplication>().getSystemService(DownloadManager::class.java))
        // The request is polled for because it is enqueued asynchronously. Exactly one is
        // expected, and the next line checks that it carries the attachment's assetUrl.
        waitUntil("download started") { downloads.requestCount == 1 }
        assertEquals("http://files.example/homework.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }
}

/** Waits until the attachment viewer that [scenario] shows has a page of [name] (a pdf's page is its name). */
internal fun <A : Activity> waitForViewerPage(scenario: ActivityScenario<A>, name: String) = waitUntil("the viewer shows $name") {
    // Set inside onActivity, which runs its block on the main thread before returning, then read
    // as the poll's answer.
    var shown = false
    scenario.onActivity {
        val pager = it.findViewById<ViewPager>(R.id.attachment_viewer_pager)
        // A ViewPager holds only the pages it has built as children, so the page must be among
        // those. Pages that are not TextViews fail the safe cast and are skipped.
        shown = pager != null && (0 until pager.childCount).any { i -> (pager.getChildAt(i) as? TextView)?.text == name }
    }
    shown
}
