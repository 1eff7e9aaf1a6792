/*
 * Opens the thread details page for a message of thread c1 with a hand-built argument bundle and
 * waits for its toolbar title and member rows. It then toggles the mute switch. The mute is
 * checked twice: on the chat client, by querying the channel until its membership reports muted,
 * and on the switch itself.
 */
package com.branelor.chat.ui.messageinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.openPage
import app.result.Success
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.google.android.material.appbar.MaterialToolbar
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesThreadDetailsFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The details page of a message of thread c1 (its opener, the legacy thread's message actions, is not in the build). */
    @Test
    fun theDetailsPageShowsTheThreadAndItsMembersAndItsMuteToggleMutesItOnTheChatClient() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), mapOf("name" to "Class 4B")).execute()
        // The keys "item" and "thread" are the argument names the page reads, and both models go
        // in as Serializable values.
        val args = Bundle().apply {
            putSerializable("item", MessageUI("m1"))
            putSerializable("thread", ThreadUI("messaging:c1"))
        }
        val scenario = compose.openPage(R.id.thread_details, args)
        var title = ""
        var members = emptyList<String>()
        waitUntil("thread shown") {
            scenario.onActivity {
                // The toolbar is searched only inside the mute switch's parent, so a toolbar with
                // the same id elsewhere in the activity is not read. Until the switch exists, the
                // title stays empty.
                val page = it.findViewById<View>(R.id.thread_details_mute)?.parent as View?
                title = page?.findViewById<MaterialToolbar>(R.id.toolbar)?.title?.toString() ?: ""
                val list = it.findViewById<RecyclerView>(R.id.thread_details_members)
                members = if (list == null) emptyList() else (0 until list.childCount).map { i -> (list.getChildAt(i) as TextView).text.toString() }
            }
            // Both conditions are awaited together, since the title (the channel's "name" extra
            // data) and the member rows can arrive separately.
            title == "Class 4B" && members.size == 2
        }
        // The member created only by its id is expected under that id.
        assertEquals(listOf("Ms Teacher", "ada"), members)
        scenario.onActivity { it.findViewById<SwitchCompat>(R.id.thread_details_mute)!!.performClick() }
        waitUntil("thread muted") {
            // Any result other than Success fails the cast and so the test. The channel is
            // re-queried on each poll until the membership flag turns true.
            val channel = (client.queryChannel("messaging", "c1", 0).execute() as Success).data as Channel
            channel.membership?.notificationsMuted == true
        }
        scenario.onActivity { assertEquals(true, it.findViewById<SwitchCompat>(R.id.thread_details_mute)!!.isChecked) }
    }
}
