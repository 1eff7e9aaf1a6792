/*
 * Exercises the messages thread page and the pages and sheets it leads to. Each test starts the
 * local backend, connects as the teacher through the app's chat client and creates channel c1,
 * then opens the page with ThreadArgs "messaging:c1". Data is seeded with blocking execute calls
 * so that it exists before the page queries it. Views are then read only inside onActivity and
 * polled with waitUntil. The tests cover back handling, sending from the input box, the details
 * page's readers, the failed-message and remove-flag sheets, and translation events pushed
 * straight into the view model's threadEvents.
 */
package com.branelor.chat.ui

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.thread.MessageTranslationsViewModel
import app.chat.thread.ShowOriginalMessage
import app.chat.thread.ShowRemoveFlagDialog
import app.chat.thread.ShowTranslatedMessage
import app.chat.thread.ThreadArgs
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesThreadFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The messages thread page of thread c1 (nothing in the build leads to it yet). */
    @Test
    fun theThreadPageShowsTheMessagesAndBackFirstDropsTheInputsFocus() {
        LocalBackend.start()
        // The client comes from the application's generated component, so the test seeds data
        // through the same component the app uses.
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        // Channel c1 has two members and the custom name "Class 4B"; the id handed to the page is
        // the channel type and id joined by a colon.
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), mapOf("name" to "Class 4B")).execute()
        client.sendMessage("messaging", "c1", Message(text = "Field trip on Friday")).execute()
        client.sendMessage("messaging", "c1", Message(text = "Bring a packed lunch")).execute()
        val scenario = compose.openPage(R.id.messages_thread, ThreadArgs("messaging:c1").toBundle())
        var texts = emptyList<String>()
        waitUntil("messages listed") {
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.messages_thread_list)
                // The list is null until the page's view exists, and then an empty list keeps the
                // wait going; each row is expected to be a plain TextView that holds the message
                // text.
                texts = if (list == null) emptyList() else (0 until list.childCount).map { i -> (list.getChildAt(i) as TextView).text.toString() }
            }
            // The wait stops at exactly two rows, and the check below expects them oldest first,
            // in send order.
            texts.size == 2
        }
        assertEquals(listOf("Field trip on Friday", "Bring a packed lunch"), texts)
        scenario.onActivity {
            val input = it.findViewById<android.view.View>(R.id.messages_thread_input)!!
            input.requestFocus()
            // The first back press only clears the input's focus, so the destination must still be
            // messages_thread; the second press leaves the page for main_screen.
            it.onBackPressedDispatcher.onBackPressed()
            assertFalse(input.hasFocus())
            assertEquals(R.id.messages_thread, it.navController.currentDestination?.id)
            it.onBackPressedDispatcher.onBackPressed()
        }
        compose.landOn(scenario, R.id.main_screen)
    }

    /** The sender box's send icon, shown once there is text, sends it into the thread and empties the box. */
    @Test
    fun theSenderBoxSendsTheTypedMessage() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), mapOf("name" to "Class 4B")).execute()
        val scenario = compose.openPage(R.id.messages_thread, ThreadArgs("messaging:c1").toBundle())
        var layout: TextInputLayout? = null
        // The sender box is found by its TextInputLayout, whose end icon serves as the send
        // button.
        waitUntil("sender box shown") {
            scenario.onActivity { layout = it.findViewById(R.id.input_layout) }
            layout != null
        }
        scenario.onActivity {
            // With an empty box the end icon is hidden; setting text shows it at once, as the next
            // assertion checks.
            assertFalse(layout!!.isEndIconVisible)
            it.findViewById<EditText>(R.id.message_input)!!.setText("Field trip on Friday")
            assertTrue(layout!!.isEndIconVisible)
            // The end icon is reached by the Material library's own view id, because it belongs to
            // the TextInputLayout and not to the page layout.
            layout!!.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
            // The box must be empty right after the click, before the sent message appears in the
            // list.
            assertEquals("", layout!!.editText!!.text.toString())
        }
        var texts = emptyList<String>()
        waitUntil("message listed") {
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.messages_thread_list)!!
                texts = (0 until list.childCount).map { i -> (list.getChildAt(i) as TextView).text.toString() }
            }
            texts.isNotEmpty()
        }
        assertEquals(listOf("Field trip on Friday"), texts)
        // The channel is queried back with a limit of 10 messages to confirm the backend stored
        // the message; a result other than Success fails the cast.
        val thread = (client.queryChannel("messaging", "c1", 10).execute() as app.result.Success).data as io.getstream.chat.android.models.Channel
        assertEquals(listOf("Field trip on Friday"), thread.messages.map { it.text })
    }

    /** A message tapped opens its details page, whose view model lists the members who have read it. */
    @Test
    fun aMessageTappedOpensItsDetailsWithWhoHasReadIt() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        // There are three members, so a read by one of them can be told apart from the others.
        client.createChannel("messaging", "c1", listOf("teacher", "ada", "ben"), mapOf("name" to "Class 4B")).execute()
        client.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
        // Connecting as ada and calling markRead records her read of m1; the teacher is
        // reconnected before the page opens, so the page runs as the teacher.
        client.connectUser(User(id = "ada", name = "Ada"), "token-ada").execute()
        client.markRead("messaging", "c1").execute()
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        val scenario = compose.openPage(R.id.messages_thread, ThreadArgs("messaging:c1").toBundle())
        var row: TextView? = null
        waitUntil("message listed") {
            // The first row is m1, the only message in the thread.
            scenario.onActivity { row = it.findViewById<RecyclerView>(R.id.messages_thread_list)?.getChildAt(0) as TextView? }
            row != null
        }
        scenario.onActivity { row!!.performClick() }
        compose.landOn(scenario, R.id.thread_details)
        var readers = emptyList<String>()
        var title = ""
        waitUntil("readers loaded") {
            scenario.onActivity {
                // The details page is the primary navigation fragment of the host at
                // main_nav_host; it is null until navigation settles, which the safe calls absorb.
                val page = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
                // Only ada is expected, so neither the teacher nor ben may appear among the
                // readers.
                readers = (page as MessagesThreadDetailsFragment?)?.viewModel?.messageDetails?.value.orEmpty().map { read -> read.user.id }
                title = page?.view?.findViewById<MaterialToolbar>(R.id.toolbar)?.title?.toString() ?: ""
            }
            // The readers and the toolbar title, which is the channel name, load asynchronously,
            // so the wait needs both.
            readers.isNotEmpty() && title.isNotEmpty()
        }
        assertEquals(listOf("ada"), readers)
        assertEquals("Class 4B", title)
    }

    /**
     * A message that the frozen thread refused, tapped, offers its failed-message sheet, whose Resend sends it; the
     * remove-flag event of a flagged message opens the remove-flag sheet.
     */
    @Test
    fun aFailedMessageIsResentFromItsSheetAndARemoveFlagEventOpensTheSheet() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), mapOf("name" to "Class 4B")).execute()
        // The channel is frozen only around the send, so m1 fails on the client. It is thawed
        // again afterwards so that the later resend can succeed.
        client.updateChannelPartial("messaging", "c1", mapOf("frozen" to true), emptyList()).execute()
        client.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
        client.updateChannelPartial("messaging", "c1", mapOf("frozen" to false), emptyList()).execute()
        val scenario = compose.openPage(R.id.messages_thread, ThreadArgs("messaging:c1").toBundle())
        var page: MessagesThreadFragment? = null
        var row: TextView? = null
        waitUntil("message listed") {
            scenario.onActivity {
                // The page is kept for its child fragment manager, where the sheets are added, and
                // for its view model.
                page = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment as MessagesThreadFragment?
                row = it.findViewById<RecyclerView>(R.id.messages_thread_list)?.getChildAt(0) as TextView?
            }
            row != null
        }
        // Tapping the failed message opens the failed-message sheet rather than the details page.
        scenario.onActivity { row!!.performClick() }
        var sheet: MessageFailedBottomSheetDialog? = null
        waitUntil("failed message sheet shown") {
            // The sheet is looked up by the tag it is shown under; a non-null view means the sheet
            // has been created.
            scenario.onActivity { sheet = page!!.childFragmentManager.findFragmentByTag("MessageFailedBottomSheetDialog") as MessageFailedBottomSheetDialog? }
            sheet?.view != null
        }
        scenario.onActivity { sheet!!.requireView().findViewById<android.view.View>(R.id.message_failed_resend)!!.performClick() }
        // The resend counts as done once the backend's copy of m1 reports SyncStatus.COMPLETED;
        // this poll touches no views, so it runs outside onActivity.
        waitUntil("message sent") { ((client.getMessage("m1").execute() as app.result.Success).data as Message).syncStatus == SyncStatus.COMPLETED }

        // The event goes straight into threadEvents with tryEmit from the non-suspending test
        // body; FlagDetailsUI(1) gives the message a flag, which the sheet's message must report
        // through isFlagged.
        scenario.onActivity { page!!.viewModel.threadEvents.tryEmit(ShowRemoveFlagDialog(MessageUI("m1", FlagDetailsUI(1)))) }
        var flagSheet: RemoveMessageFlagBottomSheetDialog? = null
        waitUntil("remove-flag sheet shown") {
            scenario.onActivity { flagSheet = page!!.childFragmentManager.findFragmentByTag("RemoveMessageFlagBottomSheetDialog") as RemoveMessageFlagBottomSheetDialog? }
            flagSheet?.view != null
        }
        assertTrue(flagSheet!!.message.isFlagged())
    }

    /**
     * Translations in the thread (nothing in the build creates the translations view model or sends the translation
     * events, so the test does, on the page): the switch turns them on; a translated message keeps its translation
     * until it is shown in its own language again.
     */
    @Test
    fun aMessageShowsTranslatedAndThenInItsOwnLanguage() {
        LocalBackend.start()
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("teacher", "ada"), mapOf("name" to "Class 4B")).execute()
        client.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
        val scenario = compose.openPage(R.id.messages_thread, ThreadArgs("messaging:c1").toBundle())
        var page: MessagesThreadFragment? = null
        waitUntil("message listed") {
            scenario.onActivity {
                page = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment as MessagesThreadFragment?
            }
            page?.messagesThreadAdapter?.itemCount == 1
        }
        // The view model is created with the page as owner, so any later lookup of the same class
        // with that owner gets this same instance.
        val translations = ViewModelProvider(page!!, ViewModelProvider.NewInstanceFactory())[MessageTranslationsViewModel::class.java]
        scenario.onActivity { translations.setTranslationsEnabled(true) }
        // The value turning true shows that enabling took effect.
        waitUntil("translations on") { translations.enabledFlow.value == true }

        scenario.onActivity { page!!.viewModel.threadEvents.tryEmit(ShowTranslatedMessage("m1", "Excursión el viernes")) }
        // Item 0 is m1, the only message; ShowTranslatedMessage sets its isTranslated flag and its
        // contentTranslation.
        waitUntil("message translated") { page!!.messagesThreadAdapter.peek(0)!!.isTranslated }
        assertEquals("Excursión el viernes", page!!.messagesThreadAdapter.peek(0)!!.contentTranslation)
        scenario.onActivity { page!!.viewModel.threadEvents.tryEmit(ShowOriginalMessage("m1")) }
        // ShowOriginalMessage clears isTranslated for m1 again.
        waitUntil("message in its own language") { !page!!.messagesThreadAdapter.peek(0)!!.isTranslated }
    }
}
