/*
 * Tests the assignment submit page against LocalBackend, which holds assignment a1 and records
 * submissions by assignment id and then by the key guardian. openSubmitPage seeds a1, opens
 * submit_assignment with a1 as its argument and waits for the title to show. turnIn types a
 * response and taps the action button. One test expects the response stored and the button
 * disabled. The other expects a blank response to store nothing, show an error and keep the button
 * enabled.
 */
package com.branelor.submit.assignment

import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.openPage
import app.onboarding.text
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** From the start to the submit page of assignment a1 (nothing in the app leads to it yet), once it is loaded. */
    private fun openSubmitPage(): ActivityScenario<MainActivity> {
        LocalBackend.start()
        LocalBackend.assignments["a1"] = LocalBackend.Assignment("a1", "Essay", "Write about the sea")
        val scenario = compose.openPage(R.id.submit_assignment, bundleOf("assignment" to "a1"))
        // Waiting for the title keeps turnIn from acting on a page that has not loaded.
        waitUntil("assignment shown") { text(scenario, R.id.score_subtitle) == "Essay" }
        return scenario
    }

    /**
     * Both steps run in one onActivity block on the main thread, so the text is set before the
     * click reads it.
     */
    private fun turnIn(scenario: ActivityScenario<MainActivity>, response: String) = scenario.onActivity {
        // The !! makes a missing view fail at once instead of doing nothing.
        it.findViewById<EditText>(R.id.et_submission_response)!!.setText(response)
        it.findViewById<Button>(R.id.submit_action_button)!!.performClick()
    }

    @Test
    fun theResponseIsTurnedIn() {
        val scenario = openSubmitPage()
        assertEquals("Write about the sea", text(scenario, R.id.submit_description))
        turnIn(scenario, "The sea is wide")
        // The status chip is polled because the submission completes asynchronously.
        waitUntil("turned in") { text(scenario, R.id.submit_status_chip) == "Turned in" }
        // Stored first under assignment a1, then under the guardian key.
        assertEquals("The sea is wide", LocalBackend.assignmentSubmissions["a1"]!!["guardian"])
        scenario.onActivity { assertFalse(it.findViewById<Button>(R.id.submit_action_button)!!.isEnabled) }
    }

    @Test
    fun aBlankResponseIsRefusedAndCanBeTurnedInAgain() {
        val scenario = openSubmitPage()
        // A single space is the blank case, and it is expected to be refused.
        turnIn(scenario, " ")
        waitUntil("refusal told") { text(scenario, R.id.submit_error) == "The assignment could not be turned in" }
        assertEquals("Not turned in", text(scenario, R.id.submit_status_chip))
        // The ?. lets both a missing a1 map and a missing guardian entry pass.
        assertNull(LocalBackend.assignmentSubmissions["a1"]?.get("guardian"))
        // An enabled button is what lets the response be turned in again.
        scenario.onActivity { assert(it.findViewById<Button>(R.id.submit_action_button)!!.isEnabled) }
    }
}
