/*
 * Checks that the remove-flag sheet withdraws a moderation report through the app's chat stack.
 * Report 1 for message m1 is seeded as open in LocalBackend.moderationReports. The sheet gets a
 * MessageUI flagged by that report and a MessagesThreadViewModel built by hand over ChatRepository
 * and ChatRemote from the application component. Pressing remove must close the sheet and leave
 * the report's status as withdrawn on the backend.
 */
package com.branelor.chat.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatRemote
import app.chat.thread.MessagesThreadViewModel
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import chatdata.ChatRepository
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoveMessageFlagBottomSheetDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The sheet over the main screen (its opener, the legacy message thread, is not in the build), for message m1 flagged by report 1. */
    @Test
    fun removingAFlagWithdrawsItsReportAndClosesTheSheet() {
        LocalBackend.start()
        // The map key and the JSON id are both 1, the same report that FlagDetailsUI(1) names
        // below.
        LocalBackend.moderationReports[1] = JSONObject().put("id", 1).put("chat_message_id", "m1").put("reporter", "guardian").put("status", "open")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        val app = ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent
        val sheet = RemoveMessageFlagBottomSheetDialog()
        sheet.message = MessageUI("m1", FlagDetailsUI(1))
        // The repository gets the chat client through a lambda, so the client is read from the
        // component only when needed.
        sheet.viewModel = MessagesThreadViewModel(ChatRepository(ChatRemote(app.chatApi)) { app.chatClient })
        scenario.onActivity { sheet.show(it.supportFragmentManager, "remove_flag") }
        waitUntil("sheet shown") { sheet.isAdded && sheet.view != null }

        sheet.binding.removeButton.performClick()
        // The status is read only after the sheet has closed, which this wait ensures.
        waitUntil("sheet closed") { !sheet.isAdded }
        assertEquals("withdrawn", LocalBackend.moderationReports[1]!!.getString("status"))
    }
}
