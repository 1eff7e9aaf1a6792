/*
 * Shows the attachment options sheet over the main screen for message m1, which is flagged by
 * report 1 with status open and reporter guardian. The current user is guardian and reporting is
 * allowed. A fake OptionsPresenter records each callback as a string in chosen, so the test can
 * see which callback a tap reached. The sheet must hide sixthView and show thirdView, and a tap on
 * thirdView must call onRemoveFlagClicked alone and then close the sheet.
 */
package com.branelor.chat.ui.attachments

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presenters.OptionsPresenter

@RunWith(RobolectricTestRunner::class)
class AttachmentOptionsBottomSheetDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * The sheet over the main screen (its opener, the legacy message thread, is not in the build) for a message that
     * the user reported and the moderators have not resolved: it offers to remove the flag, not to report again.
     */
    @Test
    fun removeFlagOnAMessageTheUserReportedGoesToThePresenterAndClosesTheSheet() {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // Each presenter method appends its action and the message id, so an extra or wrong
        // callback shows up in the final list.
        val chosen = mutableListOf<String>()
        val sheet = AttachmentOptionsBottomSheetDialog()
        sheet.canReport = true
        sheet.currentUserId = "guardian"
        // The flag's reporter equals currentUserId and its status is open, the case in which the
        // sheet must offer removing the flag.
        sheet.message = MessageUI("m1", FlagDetailsUI(1, "open", "guardian"))
        sheet.presenter = object : OptionsPresenter {
            override fun onOpenClicked(message: MessageUI) { chosen += "open ${message.id}" }
            override fun onDownloadClicked(message: MessageUI) { chosen += "download ${message.id}" }
            override fun onRemoveFlagClicked(message: MessageUI) { chosen += "remove flag ${message.id}" }
            override fun onReportedClicked(message: MessageUI) { chosen += "reported ${message.id}" }
            override fun onReportClicked(message: MessageUI) { chosen += "report ${message.id}" }
            override fun onReadOnlyClicked(message: MessageUI) { chosen += "read only ${message.id}" }
        }
        scenario.onActivity { sheet.show(it.supportFragmentManager, "attachment_options") }
        waitUntil("sheet shown") { sheet.isAdded && sheet.view != null }

        // For this message sixthView must be gone while thirdView, the view tapped next, stays
        // visible.
        assertEquals(View.GONE, sheet.binding.sixthView.visibility)
        assertEquals(View.VISIBLE, sheet.binding.thirdView.visibility)
        sheet.binding.thirdView.performClick()
        // The presenter list is checked only after the sheet has closed.
        waitUntil("sheet closed") { !sheet.isAdded }
        // Exactly one callback is expected: the remove-flag one for m1.
        assertEquals(listOf("remove flag m1"), chosen)
    }
}
