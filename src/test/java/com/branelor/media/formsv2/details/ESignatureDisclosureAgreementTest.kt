/*
 * Opens the forms v2 disclosure destination directly, with a question id, a question position and
 * a FormV2UI in its arguments. It listens for the "Approved" fragment result on the nav host's
 * child fragment manager and taps Sign. It checks that the result returns the same id, position
 * and form with a true sourceDisclosureAgreement flag and a non-empty approvedAt, and that
 * navigation ends on the main screen.
 */
package com.branelor.media.formsv2.details

import android.os.Bundle
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import app.onboarding.landOn
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.media.formsv2.details.models.FormV2UI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESignatureDisclosureAgreementTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The forms v2 disclosure of question q1 (nothing on the details page opens it): Sign reports the approval and leaves. */
    @Test
    fun signReportsTheApprovalOfItsQuestionAndLeaves() {
        LocalBackend.start()
        val form = FormV2UI("f1", "Field trip")
        // The position is passed as the string "2" and read back with getString, so the result
        // must keep it as a string.
        val scenario = compose.openPage(R.id.disclosure_agreement_v2, bundleOf("questionId" to "q1", "questionPosition" to "2", "form" to form))
        var approval: Bundle? = null
        scenario.onActivity {
            val pages = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
            // The listener is set before the click, on the child manager of the nav host where the
            // page's fragment results are posted, with the activity as its lifecycle owner.
            pages.setFragmentResultListener("Approved", it) { _, result -> approval = result }
            it.findViewById<View>(R.id.btn_sign)!!.performClick()
        }
        // Waiting for the main screen also gives the result time to be delivered before approval
        // is unwrapped.
        compose.landOn(scenario, R.id.main_screen)
        val result = approval!!
        assertEquals(listOf("q1", "2", true), listOf(result.getString("questionId"), result.getString("questionPosition"), result.getBoolean("sourceDisclosureAgreement")))
        assertTrue(result.getString("approvedAt").orEmpty().isNotEmpty())
        // getSerializable(String) is deprecated from API 33; the form is compared by equals with
        // the one passed in.
        @Suppress("DEPRECATION")
        assertEquals(form, result.getSerializable("form"))
    }
}
