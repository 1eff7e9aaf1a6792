/*
 * Exercises the legacy thread info page against the local backend. One test reads its member and
 * attachment lists, mutes the thread through its switch and opens an attachment in the shared
 * viewer. The other removes the chat and checks that the channel is hidden. Each test seeds the
 * chat client itself and opens the page by destination id with the thread's cid. Effects on the
 * server are confirmed by querying the channel, not by reading the views.
 */
package com.branelor.chat.ui.threadinfo

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.openPage
import app.result.Success
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.chat.ui.attachments.waitForViewerPage
import info.ThreadInfoArgs
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadInfoFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The legacy thread info page of thread c1 (nothing in the build leads there): its members and attachments; its switch mutes it; an attachment opens the viewer. */
    @Test
    fun theThreadInfoPageShowsMembersAndAttachmentsAndMutesTheThread() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), emptyMap()).execute()
        // c2 has its own attachment under another name, so a page that mixed threads would also
        // list other.pdf.
        client.createChannel("messaging", "c2", listOf("teacher"), emptyMap()).execute()
        val pdf = Attachment(type = "file", name = "homework.pdf", assetUrl = "http://files.example/homework.pdf", mimeType = "application/pdf")
        client.sendMessage("messaging", "c1", Message(text = "Homework", attachments = listOf(pdf))).execute()
        client.sendMessage("messaging", "c2", Message(text = "Other", attachments = listOf(pdf.copy(name = "other.pdf")))).execute()
        val scenario = compose.openPage(R.id.legacy_thread_info, ThreadInfoArgs("messaging:c1").toBundle())
        var members = emptyList<String>()
        var attachments = emptyList<String>()
        waitUntil("thread shown") {
            scenario.onActivity {
                val memberList = it.findViewById<RecyclerView>(R.id.recycler_view_members)
                val attachmentList = it.findViewById<RecyclerView>(R.id.recycler_view_attachments)
                // Member rows are plain TextViews, while attachment rows hold their name in a
                // child view, hence the two ways of reading text.
                members = if (memberList == null) emptyList() else (0 until memberList.childCount).map { i -> (memberList.getChildAt(i) as TextView).text.toString() }
                attachments = if (attachmentList == null) emptyList() else (0 until attachmentList.childCount).map { i ->
                    attachmentList.getChildAt(i).requireViewById<TextView>(R.id.attachment_name).text.toString()
                }
            }
            // The poll ends only when both lists have rows, so a half-loaded page is never
            // asserted on.
            members.size == 2 && attachments.isNotEmpty()
        }
        assertEquals(listOf("Ms Teacher", "ada"), members)
        assertEquals(listOf("homework.pdf"), attachments)

        scenario.onActivity { it.findViewById<SwitchCompat>(R.id.mute_notifications_switch)!!.performClick() }
        waitUntil("thread muted") {
            // Polled until the client reports the membership muted; a result other than Success
            // fails on the cast.
            val channel = (client.queryChannel("messaging", "c1", 0).execute() as Success).data as Channel
            channel.membership?.notificationsMuted == true
        }
        // An attachment tapped opens the viewer on it.
        scenario.onActivity { it.requireViewById<RecyclerView>(R.id.recycler_view_attachments).getChildAt(0).performClick() }
        // This is the same viewer destination as the attachments page, so the shared helper checks
        // its page.
        compose.landOn(scenario, R.id.imagePreviewViewPagerFragment)
        waitForViewerPage(scenario, "homework.pdf")
    }

    /** Remove chat hides the thread from the user's threads on the chat client and goes back. */
    @Test
    fun removeChatHidesTheThreadAndGoesBack() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), emptyMap()).execute()
        val scenario = compose.openPage(R.id.legacy_thread_info, ThreadInfoArgs("messaging:c1").toBundle())
        // The button is clicked without polling, which relies on openPage returning only once the
        // page's views are built.
        scenario.onActivity { it.findViewById<android.view.View>(R.id.remove_chat)!!.performClick() }
        // Landing on the main screen is the "goes back". The channel is then queried once, so the
        // hide must already be applied by then.
        compose.landOn(scenario, R.id.main_screen)
        val channel = (client.queryChannel("messaging", "c1", 0).execute() as Success).data as Channel
        assertEquals(true, channel.hidden)
    }
}
