/*
 * Drives the whole app under Robolectric from launch to a class form's details page and its
 * e-signature disclosure, against a LocalBackend seeded with one ward, one class room and one
 * form. The single test taps through the Compose tabs. It then reads the page fragment out of the
 * nav host to check its toolbar, description and question list. It signs the disclosure and
 * returns to check the recorded answer and the back-confirmation dialog. LocalBackend is started
 * inside the test and stopped after it, so the run starts from only the seeded data.
 */
package com.branelor.forms.ui.details

import android.content.DialogInterface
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
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.forms.ui.details.answeroptions.ESignatureDisclosureAgreementFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RoomsFormsDetailsTest {
    /**
     * An empty compose rule hosts no activity of its own; it attaches to whatever ActivityScenario
     * launches, so the Compose finders reach MainActivity's tabs.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun aFormOfTheClassPageOpensItsDetailsWhoseSignatureQuestionOpensTheDisclosure() {
        LocalBackend.start()
        // The ward and the class are keyed under "guardian", and the class also under the ward id
        // "w1".
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.classes("guardian", "w1").add(LocalBackend.ClassRoom("c1", "r1", "Math 7"))
        // The form list is keyed by the class room's second id "r1", not by "c1", so the form is
        // found under that id.
        LocalBackend.forms("r1").add(
            LocalBackend.Form("f1", "Field trip", "The museum visit on Friday.", listOf(LocalBackend.FormQuestion("q1", "Sign to let Ada come along", "e_signature")))
        )
        val app = ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent
        // The flag is written into the component's local flag cache before the activity is
        // launched, so it is already set when the app first starts.
        app.localFlags.cache["forms_enabled"] = true
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // A selected Feed tab is taken as the sign that the main tabs are ready to be clicked.
        waitUntil("tabs shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Rooms").performClick()
        compose.onNodeWithText("Class").performClick()
        // landOn waits until the nav controller reaches the given destination.
        compose.landOn(scenario, R.id.class_detail)
        waitUntil("forms tab shown") { compose.onAllNodes(hasText("Forms")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Forms").performClick()
        waitUntil("form listed") { compose.onAllNodes(hasText("Field trip")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Field trip").performClick()
        compose.landOn(scenario, R.id.form_detail)
        // Captured once and reused after the disclosure round trip, so later checks run on the
        // same fragment instance.
        var page: RoomsFormsDetailsFragment? = null
        scenario.onActivity {
            // The current page is the primary navigation fragment of the nav host's child fragment
            // manager; the cast throws if any other page is on top.
            page = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment as RoomsFormsDetailsFragment
        }
        // The questions load asynchronously, so the adapter count is polled; one seeded question
        // gives a count of 1.
        waitUntil("questions loaded") { page!!.binding!!.list.adapter!!.itemCount == 1 }
        val binding = page!!.binding!!
        assertEquals("Field trip", binding.toolbar.title)
        assertEquals("The museum visit on Friday.", binding.description.text.toString())
        // childCount checks that the row was actually laid out, not only counted by the adapter.
        assertEquals(1, binding.list.childCount)

        // The only row is the e_signature question; clicking it opens the disclosure page.
        scenario.onActivity { binding.list.getChildAt(0).performClick() }
        // landOn returns the reached destination's arguments, which must carry the tapped
        // question's id.
        val arguments = compose.landOn(scenario, R.id.disclosure_agreement)!!
        assertEquals("q1", arguments.getString("questionId"))
        scenario.onActivity {
            val disclosure = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
            (disclosure as ESignatureDisclosureAgreementFragment).binding!!.sign.performClick()
        }
        // Signing pops back to the details page; the answer check below needs that page's view
        // model.
        compose.landOn(scenario, R.id.form_detail)
        // The signature is recorded as the question's answer: the moment it was approved.
        assertTrue(page!!.viewModel.answers["q1"].orEmpty().isNotEmpty())

        // Back asks first; cancelled, the page stays usable.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button dismisses the dialog; landOn then confirms the details page is still
        // the destination.
        compose.landOn(scenario, R.id.form_detail)
        assertTrue(page!!.binding!!.layout.isEnabled)
    }
}
