/*
 * Drives the teachers' thread page against the local backend under Robolectric and checks that
 * message actions reach GlobalMessageActionsViewModel. One test opens a message's menu, picks
 * Delete, fetches the view model held by the thread fragment and reads its delete dialog state.
 * The other freezes the channel so a send is refused, then unfreezes it and sends again. The
 * backend is stopped after each test.
 */
package app.messages.ui2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.messages.thread.openTheTeachersThread
import app.navigation.deeplink.waitUntil
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.global.messages.ui.messagethread.MessageThreadFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageActionsViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * Polls the current semantics tree instead of asserting, so waitUntil can keep retrying it
     * while the main looper runs.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Delete on a message of the thread page reaches the thread's actions view model: its delete dialog shows that message. */
    @Test
    fun deleteOnTheThreadPageOpensTheViewModelsDeleteDialog() {
        // Only the activity scenario is needed here; the chat client is used by the second test.
        val (scenario, _) = compose.openTheTeachersThread()
        compose.onNodeWithText("Field trip on Friday").performClick()
        waitUntil("Delete offered") { shown("Delete") }
        compose.onNodeWithText("Delete").performClick()

        lateinit var viewModel: GlobalMessageActionsViewModel
        // ViewModelProvider returns the instance already in the fragment's store, if there is one,
        // instead of building a new one. The assertions depend on that being the instance the page
        // uses.
        scenario.onActivity { activity ->
            val page = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment as MessageThreadFragment
            viewModel = ViewModelProvider(page, activity.defaultViewModelProviderFactory)[GlobalMessageActionsViewModel::class.java]
        }
        // The click takes effect asynchronously, so the state is polled until the dialog is
        // Visible before its payload is cast out.
        waitUntil("delete dialog open") { viewModel.state.value.deleteDialog is Visible }
        val info = (viewModel.state.value.deleteDialog as Visible).deleteMessageInfo
        // Pairing the channel id with the message id lets one assertion check both: the clicked
        // message is m1 in channel messaging:c1.
        assertEquals("messaging:c1" to "m1", info.cid to info.message.id)

        // Opening the message menu again is expected to close the dialog, which brings
        // deleteDialog back to ClosedDialogState.
        viewModel.onEvent(MessageMenuOpened)
        waitUntil("delete dialog closed") { viewModel.state.value.deleteDialog == ClosedDialogState }
    }

    /**
     * A send that the chat service refuses (the thread frozen) is the thread's error message, and the message shows as
     * not sent; once a later send goes through, the message has been seen (OnConsumeErrorMessage) and shows no more.
     */
    @Test
    fun aRefusedSendIsShownAsTheThreadsErrorMessage() {
        val (_, chat) = compose.openTheTeachersThread()
        // Sets frozen on channel c1 through a partial update that unsets nothing (the empty list),
        // so the next send is refused.
        chat.updateChannelPartial("messaging", "c1", mapOf("frozen" to true), emptyList()).execute()

        compose.onNode(hasSetTextAction()).performTextInput("We will be there")
        compose.onNodeWithText("Send").performClick()
        waitUntil("error shown") { shown("Your message was not sent") }
        // The refused message stays in the list, marked Not sent, while the error text shows.
        waitUntil("message not sent") { shown("We will be there") && shown("Not sent") }

        // Unfreezing the channel lets the next send go through.
        chat.updateChannelPartial("messaging", "c1", mapOf("frozen" to false), emptyList()).execute()
        compose.onNode(hasSetTextAction()).performTextInput("See you then")
        compose.onNodeWithText("Send").performClick()
        // Both conditions are checked together because the error text clears only once the second
        // send succeeds.
        waitUntil("error consumed") { shown("See you then") && !shown("Your message was not sent") }
    }
}
