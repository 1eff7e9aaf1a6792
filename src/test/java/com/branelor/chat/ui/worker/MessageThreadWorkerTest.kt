/*
 * Runs the message thread work from the assignment page and reads the outcome that the page
 * reports. runWorkFor does all the setup: the backend, a synchronous test WorkManager, a chat user
 * and a channel holding message q1, and an assignment in the backend. It then navigates the main
 * activity to that assignment, hands a message id to the page's view model and returns the
 * snackbar text. The two tests differ only in the id: one the channel holds and one it does not.
 */
package com.branelor.chat.ui.worker

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.submit.assignment.ViewAssignmentFragment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageThreadWorkerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * The assignment page enqueues the message thread work for a message id that its view model hands on (its events,
     * collected by the page into its handler's kind 1; the question view that would send it is not on the page):
     * WorkManager (the test driver's) runs it, and the page tells its outcome.
     */
    private fun runWorkFor(messageId: String): String {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // Set up before the activity launches, so the work the page enqueues lands here. The
        // synchronous executor runs that work when it is enqueued, not on a background thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val client = (app.generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "guardian", name = "Guardian"), "token-guardian").execute()
        client.createChannel("messaging", "c1", listOf("teacher"), mapOf("name" to "Essay")).execute()
        // The message id is fixed by the test, so runWorkFor("q1") names a message that exists.
        client.sendMessage("messaging", "c1", Message(id = "q1", text = "May I write about rivers?")).execute()
        LocalBackend.assignments["a1"] = LocalBackend.Assignment("a1", "Essay", "Write about the sea")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        scenario.onActivity { it.navController.navigate(R.id.view_assignment, bundleOf("assignmentId" to "a1")) }
        var told = ""
        waitUntil("page shown") {
            scenario.onActivity {
                val page = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
                // told doubles as a once-only flag: waitUntil may run this block several times,
                // and the check keeps selectQuestion from being called more than once.
                if (page is ViewAssignmentFragment && page.view != null && told.isEmpty()) {
                    told = "enqueued"
                    page.viewModel.selectQuestion(messageId)
                }
            }
            told.isNotEmpty()
        }
        waitUntil("outcome told") {
            // The snackbar's text id comes from the material library. A missing snackbar reads as
            // empty and keeps the poll going.
            scenario.onActivity { told = it.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ?: "" }
            // Both outcomes start with this prefix, so the poll ends on either one and the
            // caller's assertEquals tells them apart.
            told.startsWith("Your question")
        }
        return told
    }

    /**
     * "q1" is the message seeded on c1.
     */
    @Test
    fun theWorkForAMessageOnTheChatSucceeds() = assertEquals("Your question was sent", runWorkFor("q1"))

    /**
     * "gone" was never sent to any channel.
     */
    @Test
    fun theWorkForAMessageTheChatDoesNotHoldFails() = assertEquals("Your question could not be sent", runWorkFor("gone"))
}
