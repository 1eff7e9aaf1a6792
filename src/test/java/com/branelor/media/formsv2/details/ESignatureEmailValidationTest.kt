/*
 * Opens the e-mail validation page for form f1, enters an address and submits it. LocalBackend
 * then records an (email, code) pair under "guardian". One test submits that code and expects the
 * page to leave and the address to be verified. The other submits a different code and expects the
 * page to stay with nothing verified. codeSent must run before submitCode, because the code field
 * is used only after the address has been sent.
 */
package com.branelor.media.formsv2.details

import android.view.View
import app.onboarding.currentDestination
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESignatureEmailValidationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** From the start to the e-mail check page of form f1; the e-mail entered and submitted, a code is sent to it. */
    private fun codeSent(): ActivityScenario<MainActivity> {
        LocalBackend.start()
        val scenario = compose.openPage(R.id.email_validation, bundleOf("formId" to "f1"))
        // The content group's visibility is polled, and typing starts only once it is shown.
        waitUntil("page shown") {
            var shown = false
            scenario.onActivity { shown = it.findViewById<View>(R.id.cl_main_email_content)?.visibility == View.VISIBLE }
            shown
        }
        scenario.onActivity {
            it.findViewById<EditText>(R.id.et_answer)!!.setText("ada@example.com")
            it.findViewById<View>(R.id.btn_submit_email)!!.performClick()
        }
        // The backend is polled rather than the UI, because the code exists there only once the
        // submit has reached it.
        waitUntil("code sent") { LocalBackend.emailCodes["guardian"] != null }
        return scenario
    }

    /**
     * The same submit button id that sent the address now sends the code typed into the OTP field.
     */
    private fun submitCode(scenario: ActivityScenario<MainActivity>, code: String) = scenario.onActivity {
        it.findViewById<EditText>(R.id.otp_view)!!.setText(code)
        it.findViewById<View>(R.id.btn_submit_email)!!.performClick()
    }

    @Test
    fun theCodeSentToTheEmailVerifiesItAndLeavesThePage() {
        val scenario = codeSent()
        val (email, code) = LocalBackend.emailCodes["guardian"]!!
        assertEquals("ada@example.com", email)
        submitCode(scenario, code)
        compose.landOn(scenario, R.id.main_screen)
        assertEquals("ada@example.com", LocalBackend.verifiedEmails["guardian"])
    }

    @Test
    fun aWrongCodeKeepsThePageAndVerifiesNothing() {
        val scenario = codeSent()
        val code = LocalBackend.emailCodes["guardian"]!!.second
        // Whichever code was sent, the other of the two strings is submitted, so the submission is
        // always wrong.
        submitCode(scenario, if (code == "000000") "111111" else "000000")
        // The content group being visible again after the submit is taken as the check being done
        // before the asserts run.
        waitUntil("code checked") {
            var done = false
            scenario.onActivity { done = it.findViewById<View>(R.id.cl_main_email_content)!!.visibility == View.VISIBLE }
            done
        }
        // currentDestination shows that no navigation followed the wrong code.
        assertEquals(R.id.email_validation, currentDestination(scenario))
        assertNull(LocalBackend.verifiedEmails["guardian"])
    }
}
