/*
 * Drives the app from launch through the More tab to the forms v2 details page of one seeded form
 * with a required short-answer question and a two-choice question. The tests cover submission,
 * refusal while a required answer is missing, a tapped link in the description, and the
 * back-confirmation dialog. openForm seeds LocalBackend and writes default school 7. It then
 * navigates and waits until a choice and the Submit button are in the list, and checks the title
 * and description. find and findIn search the rv_forms views by exact text, so taps reach rows
 * that have no view ids.
 */
package com.branelor.media.formsv2.details

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import app.onboarding.currentDestination
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FormV2DetailsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** From the start, More's form "Field trip" opened: its details page, once its questions (the choices too) are listed. */
    private fun openForm(description: String = "Permission for the museum"): ActivityScenario<MainActivity> {
        LocalBackend.start()
        val elements = listOf(
            LocalBackend.FormV2Element("q1", "SHORT_ANSWER", "Who picks up?", required = true),
            LocalBackend.FormV2Element("q2", "SINGLE_CHOICE", "Lunch", choices = listOf("Packed", "School")),
        )
        // The form is stored for school 7, matching the default school id written next.
        LocalBackend.formsV2(7).add(LocalBackend.FormV2("f1", "Field trip", description, elements = elements))
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            .putLong("default_school_id", 7).commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        waitUntil("tabs shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("More").performClick()
        waitUntil("forms listed") { compose.onAllNodes(hasText("Field trip")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Field trip").performClick()
        compose.landOn(scenario, R.id.form_v2_detail)
        // Both a choice row and the Submit row are awaited, so the list is bound down to its last
        // row, not only its first rows.
        waitUntil("questions listed") { find(scenario, "Packed") != null && find(scenario, "Submit") != null }
        scenario.onActivity {
            assertEquals("Field trip", it.findViewById<TextView>(R.id.tv_form_title)!!.text.toString())
            assertEquals(description, it.findViewById<TextView>(R.id.tv_form_description)!!.text.toString())
        }
        return scenario
    }

    private fun find(scenario: ActivityScenario<MainActivity>, text: String): View? {
        var found: View? = null
        // If rv_forms is not in the hierarchy yet, the lambda returns early and found stays null,
        // which the waits treat as not yet shown.
        scenario.onActivity { found = findIn(it.findViewById<View>(R.id.rv_forms) ?: return@onActivity, text) }
        return found
    }

    /**
     * Matches the exact full text and returns the first match depth-first, checking a view before
     * its children.
     */
    private fun findIn(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findIn(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aFormFilledAndSubmittedReachesTheSchoolAndThePageLeaves() {
        val scenario = openForm()
        scenario.onActivity {
            // A required question's label is its number, its text and " *", giving "1. Who picks
            // up? *". The label's parent holds that question's views, and single() throws unless
            // exactly one direct child is an EditText.
            val question = findIn(it.findViewById<View>(R.id.rv_forms)!!, "1. Who picks up? *")!!.parent as ViewGroup
            (0 until question.childCount).map { i -> question.getChildAt(i) }.filterIsInstance<EditText>().single().setText("Grandma")
        }
        // School is the second of the two choices.
        find(scenario, "School")!!.performClick()
        find(scenario, "Submit")!!.performClick()
        compose.landOn(scenario, R.id.main_screen)
        val (user, answers) = LocalBackend.formV2Submissions["f1"]!!.single()
        assertEquals("guardian", user)
        // Answers are lists keyed by question id. The short answer is sent as typed, and the
        // choice is sent as its id: School, at index 1 of q2's choices, gives "q2-1".
        assertEquals(mapOf("q1" to listOf("Grandma"), "q2" to listOf("q2-1")), answers)
    }

    @Test
    fun aRequiredQuestionLeftEmptyKeepsTheFormUnsent() {
        val scenario = openForm()
        // Only the choice is answered, so the required q1 stays empty.
        find(scenario, "Packed")!!.performClick()
        find(scenario, "Submit")!!.performClick()
        waitUntil("required answer asked for") {
            var shown = false
            // The message is searched for in the whole window rather than only in the list.
            scenario.onActivity { shown = findIn(it.window.decorView, "Answer the required questions") != null }
            shown
        }
        assertEquals(R.id.form_v2_detail, currentDestination(scenario))
        // isNullOrEmpty also passes when no submission key exists for f1 at all.
        assertTrue(LocalBackend.formV2Submissions["f1"].isNullOrEmpty())
    }

    /** A link of the description tapped (HighlightLinkMovement) opens it in the browser page with its address. */
    @Test
    fun aLinkOfTheDescriptionOpensInTheBrowserPage() {
        val scenario = openForm("https://school.example/trip")
        scenario.onActivity {
            val description = it.findViewById<TextView>(R.id.tv_form_description)!!
            // The point lies 2 pixels inside the text's padding, so it falls on the first
            // character; the description is the bare URL, so that character is part of the link.
            val (x, y) = description.totalPaddingLeft + 2f to description.totalPaddingTop + 2f
            // A press and a release at the same point are sent, as a tap would send them.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                description.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            }
        }
        val arguments = compose.landOn(scenario, R.id.open_in_browser_dialog)!!
        assertEquals("https://school.example/trip", arguments.getString("url"))
    }

    /** Back with an answer given asks to discard it first; the dialog cancelled, the form stays shown. */
    @Test
    fun backWithAnAnswerAsksFirstAndCancelledKeepsTheFormShown() {
        val scenario = openForm()
        find(scenario, "Packed")!!.performClick()
        // The page's own back button is clicked, not the system back.
        scenario.onActivity { it.findViewById<View>(R.id.viewl_button_back)!!.performClick() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs pending main-looper work so the dismissal has finished before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // isShown is true only when the view and all of its ancestors are visible and attached to
        // the window.
        scenario.onActivity { assertTrue(it.findViewById<View>(R.id.rv_forms)!!.isShown) }
        assertEquals(R.id.form_v2_detail, currentDestination(scenario))
    }
}
