/*
 * Tests the view_assignment page, reached by navigating straight from the main screen with an
 * assignmentId argument, while LocalBackend holds only a1. Views are read by id through the text
 * helper and polled, because loading and submitting finish asynchronously. A turned-in response is
 * stored under the guardian key, and the button is relabelled and disabled. A blank response shows
 * a snackbar, keeps the label Turn in and stores nothing. An unknown id sends the page back to the
 * main screen.
 */
package com.branelor.submit.assignment

import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.text
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewAssignmentFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** From the start to the page of assignment [id] (nothing in the app leads to it yet), open once the call returns. */
    private fun openAssignment(id: String): ActivityScenario<MainActivity> {
        LocalBackend.start()
        // Only a1 is seeded, so any other id gives the failed load used by the last test.
        LocalBackend.assignments["a1"] = LocalBackend.Assignment("a1", "Essay", "Write about the sea")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Landing on the main screen first means navigate starts from there, which is also where
        // the last test expects to return.
        compose.landOn(scenario, R.id.main_screen)
        scenario.onActivity {
            // The check right after the call confirms that navigate changed the destination before
            // onActivity returned.
            it.navController.navigate(R.id.view_assignment, bundleOf("assignmentId" to id))
            assertEquals(R.id.view_assignment, it.navController.currentDestination?.id)
        }
        return scenario
    }

    /**
     * Both steps share one onActivity block on the main thread, so the text is set before the
     * click.
     */
    private fun turnIn(scenario: ActivityScenario<MainActivity>, response: String) = scenario.onActivity {
        it.findViewById<EditText>(R.id.et_assignment_response)!!.setText(response)
        it.findViewById<Button>(R.id.btn_assignment_submit)!!.performClick()
    }

    @Test
    fun theAssignmentShowsAndItsResponseIsTurnedIn() {
        val scenario = openAssignment("a1")
        waitUntil("assignment shown") { text(scenario, R.id.tv_assignment_title) == "Essay" }
        assertEquals("Write about the sea", text(scenario, R.id.tv_assignment_description))
        turnIn(scenario, "The sea is wide")
        // On this page the button's own label shows the status.
        waitUntil("turned in") { text(scenario, R.id.btn_assignment_submit) == "Turned in" }
        assertEquals("The sea is wide", LocalBackend.assignmentSubmissions["a1"]!!["guardian"])
        // A negated assertTrue: the button must be disabled after turning in.
        scenario.onActivity { assertTrue(!it.findViewById<Button>(R.id.btn_assignment_submit)!!.isEnabled) }
    }

    @Test
    fun aBlankResponseIsRefusedAndTheAssignmentStaysOpen() {
        val scenario = openAssignment("a1")
        waitUntil("assignment shown") { text(scenario, R.id.tv_assignment_title) == "Essay" }
        turnIn(scenario, " ")
        // The snackbar's text view id comes from the Material library's R, not the app's.
        waitUntil("refusal told") { text(scenario, com.google.android.material.R.id.snackbar_text) == "The assignment could not be turned in" }
        // The label stays Turn in, so the blank response was not treated as turned in.
        assertEquals("Turn in", text(scenario, R.id.btn_assignment_submit))
        assertNull(LocalBackend.assignmentSubmissions["a1"]?.get("guardian"))
    }

    @Test
    fun anAssignmentThatFailsToLoadLeavesThePage() {
        val scenario = openAssignment("gone")
        // The id gone is not in LocalBackend; after the failed load, landOn is given main_screen
        // as the expected destination.
        compose.landOn(scenario, R.id.main_screen)
    }
}
