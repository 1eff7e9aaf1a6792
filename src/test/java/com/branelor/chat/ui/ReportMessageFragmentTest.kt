/*
 * Tests the report page for message m1 against the local backend. reportPage seeds the teacher's
 * message in c1 and opens the page with ReportMessageFragmentArgs. report picks the harassment
 * reason, sets a comment and presses submit once it is enabled. A filed report shows up in
 * LocalBackend.moderationReports with the message, reason, comment, author and reporter, and the
 * page returns to the main screen. When the same reporter already has a report on m1, the backend
 * refuses the new one, a snackbar says so and the page stays, with no report added.
 */
package com.branelor.chat.ui

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.chat.ui.models.MessageUI
import com.google.android.material.button.MaterialButton
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reportmessage.ReportMessageFragmentArgs

@RunWith(RobolectricTestRunner::class)
class ReportMessageFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The report page of the teacher's message m1 (its opener, the legacy message thread, is not in the build). */
    private fun reportPage(): ActivityScenario<MainActivity> {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        // The expected reporter is guardian, while the author, user_id, is the teacher who sends
        // m1 here.
        client.createChannel("messaging", "c1", listOf("guardian"), emptyMap()).execute()
        client.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
        val scenario = compose.openPage(R.id.report_message, ReportMessageFragmentArgs(MessageUI("m1")).toBundle())
        // The page counts as shown once its comment input exists.
        waitUntil("page shown") { var shown = false; scenario.onActivity { shown = it.findViewById<TextView>(R.id.report_input) != null }; shown }
        return scenario
    }

    /** Picks the reason, writes the comment and sends the report. */
    private fun report(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity {
            it.findViewById<TextView>(R.id.report_reason_harassment)!!.performClick()
            // The text is set directly, with no typing events.
            it.findViewById<TextView>(R.id.report_input)!!.text = "Not kind"
        }
        // Submit is clicked only once it turns enabled after the reason and comment above are set.
        waitUntil("send enabled") { var enabled = false; scenario.onActivity { enabled = it.findViewById<MaterialButton>(R.id.report_submit_button)!!.isEnabled }; enabled }
        scenario.onActivity { it.findViewById<MaterialButton>(R.id.report_submit_button)!!.performClick() }
    }

    @Test
    fun aReportedMessageReachesTheModeratorsAndThePageCloses() {
        val scenario = reportPage()
        report(scenario)
        compose.landOn(scenario, R.id.main_screen)
        // single() fails if no report or more than one report was filed.
        val filed = LocalBackend.moderationReports.values.single()
        assertEquals("m1", filed.getString("chat_message_id"))
        // target carries the reason as the upper-case name HARASSMENT.
        assertEquals("HARASSMENT", filed.getString("target"))
        assertEquals("Not kind", filed.getString("content"))
        assertEquals("teacher", filed.getString("user_id"))
        assertEquals("guardian", filed.getString("reporter"))
    }

    @Test
    fun aReportThatTheServerRefusesIsToldAndThePageStays() {
        val scenario = reportPage()
        // The user has reported this message before: the server refuses another report of it.
        LocalBackend.moderationReports[1] = JSONObject().put("chat_message_id", "m1").put("reporter", "guardian").put("status", "open")
        report(scenario)
        waitUntil("failure told") {
            var told = false
            // The snackbar text is searched from the window's root view, because the snackbar need
            // not sit inside the page's layout.
            scenario.onActivity { told = it.window.decorView.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "The message could not be reported" }
            told
        }
        var current = 0
        scenario.onActivity { current = it.navController.currentDestination!!.id }
        assertEquals(R.id.report_message, current)
        // There is still one entry, so the refused report added nothing.
        assertEquals(1, LocalBackend.moderationReports.size)
    }
}
