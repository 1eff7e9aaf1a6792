/*
 * Opens the thread members page directly for channel c1 and checks the listed member names and the
 * toolbar title. The teacher connects and creates c1 with the members teacher and ada before the
 * page opens, and the wait polls until both rows exist, reading each row as a TextView. The
 * expected names show the teacher by the name given at connect, and ada, for whom the test sets no
 * name, by her id.
 */
package com.branelor.chat.ui

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.thread.ThreadArgs
import app.navigation.deeplink.waitUntil
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.google.android.material.appbar.MaterialToolbar
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesThreadMembersFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The members page of thread c1 (its opener, the legacy thread details, is not in the build). */
    @Test
    fun theMembersPageListsTheThreadsMembersUnderItsName() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), mapOf("name" to "Class 4B")).execute()
        val scenario = compose.openPage(R.id.thread_members, ThreadArgs("messaging:c1").toBundle())
        var names = emptyList<String>()
        var title = ""
        waitUntil("members listed") {
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.thread_members_list)
                // The list is null until the page's view exists, which gives an empty list and
                // keeps the wait going.
                names = if (list == null) emptyList() else (0 until list.childCount).map { i -> (list.getChildAt(i) as TextView).text.toString() }
                title = it.findViewById<MaterialToolbar>(R.id.toolbar)?.title?.toString() ?: ""
            }
            names.size == 2
        }
        // The expected order puts the teacher first, then ada.
        assertEquals(listOf("Ms Teacher", "ada"), names)
        // The title is the channel's custom name field, not its id.
        assertEquals("Class 4B", title)
    }
}
