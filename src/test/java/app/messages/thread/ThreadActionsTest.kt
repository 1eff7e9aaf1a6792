/*
 * UI tests of the actions the teacher's thread offers on a tapped message: copy, send, like, pin
 * and unpin, delete, file download, mentions, and reporting followed by withdrawing the report.
 * Each test opens the thread through openTheTeachersThread, picks menu actions with act, then
 * checks the outcome through the app's chat client, LocalBackend, Robolectric shadows of system
 * services, or lines logged under the "Analytics" tag. The helper's teacherActs hook lets a test
 * add content as the teacher before the app connects the guardian.
 */
package app.messages.thread

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.result.Success
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ThreadActionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Taps the message text to open its menu, waits for the action label, then taps it. Nothing is
     * awaited after the tap, so each call is followed by a waitUntil on its result.
     */
    private fun act(message: String, action: String) {
        compose.onNodeWithText(message).performClick()
        waitUntil("$action offered") { shown(action) }
        compose.onNodeWithText(action).performClick()
    }

    @Test
    fun sendingReactingPinningAndDeletingChangeWhatTheThreadShows() {
        val (scenario, chat) = compose.openTheTeachersThread()

        // Copy puts the message's text on the clipboard.
        act("Field trip on Friday", "Copy")
        // The clipboard is read inside onActivity into a local variable, and the comparison is
        // polled until the copied text arrives.
        waitUntil("message copied") {
            var copied: CharSequence? = null
            scenario.onActivity { copied = it.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text }
            copied == "Field trip on Friday"
        }
        compose.onNode(hasSetTextAction()).performTextInput("We will be there")
        compose.onNodeWithText("Send").performClick()
        waitUntil("sent message shown") { shown("We will be there") }
        // Queries the channel again on each call, so each assertion sees the state after the
        // action just before it.
        fun channel() = (chat.queryChannel("messaging", "c1", 10).execute() as Success).data as Channel
        assertEquals(listOf("Field trip on Friday", "We will be there"), channel().messages.map { it.text })

        act("Field trip on Friday", "Like")
        waitUntil("reaction shown") { shown("like 1") }
        act("Field trip on Friday", "Pin")
        waitUntil("pin shown") { shown("Pinned") }
        // m1 is the id given to the seeded message in openTheTeachersThread.
        assertEquals(listOf("m1"), channel().pinnedMessages.map { it.id })
        // The thread's view model tracks the pin (its pin collector, the menu's ModifiedMessagePinEvent).
        waitUntil("pin tracked") { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("PinInfo") } }
        act("Field trip on Friday", "Unpin")
        waitUntil("pin gone") { !shown("Pinned") }
        act("We will be there", "Delete")
        waitUntil("message deleted") { shown("Message deleted") && !shown("We will be there") }
        // Each action is the chat client's: the like and the deletion stay, the pin is gone.
        val after = channel()
        // messages[0] is the seeded message, which keeps the guardian's single like. messages[1]
        // is the sent message, which stays in the list with deletedAt set.
        assertEquals(mapOf("like" to 1), after.messages[0].reactionCounts)
        assertTrue(after.messages[1].deletedAt != null && after.pinnedMessages.isEmpty())
    }

    /** Download on a message with a file hands the file's link to the system's download manager, under its name. */
    @Test
    fun aMessagesFileIsDownloaded() {
        val file = Attachment(type = "file", name = "form.pdf", assetUrl = "http://localhost/form.pdf")
        compose.openTheTeachersThread { sendMessage("messaging", "c1", Message(id = "m2", text = "The form", attachments = listOf(file))).execute() }

        act("The form", "Download")
        val downloads = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(DownloadManager::class.java))
        // The shadow counts enqueued download requests, and exactly one is expected.
        waitUntil("file downloaded") { downloads.requestCount == 1 }
        // The request's URI and title are compared as one pair, so both the link and the file name
        // must match.
        assertEquals("http://localhost/form.pdf" to "form.pdf", shadowOf(downloads.getRequest(0)).let { it.uri.toString() to it.title })
    }

    /** A message naming a member with "@" mentions them: the message-sent and the mentions events are tracked. */
    @Test
    fun aMessageMentioningAMemberIsSentAndTracked() {
        val (scenario, chat) = compose.openTheTeachersThread()
        // Counts "Analytics" log lines that start with the given event name, so repeated sends
        // raise the count.
        fun tracked(name: String) = ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith(name) }

        compose.onNode(hasSetTextAction()).performTextInput("@Ms Teacher see you then")
        compose.onNodeWithText("Send").performClick()
        waitUntil("sent message shown") { shown("@Ms Teacher see you then") }
        val channel = (chat.queryChannel("messaging", "c1", 10).execute() as Success).data as Channel
        // The "@Ms Teacher" text is resolved to the member id teacher on the stored message.
        assertEquals(listOf("teacher"), channel.messages.last().mentionedUsersIds)
        waitUntil("sent and mentions tracked") { tracked("message_sent") == 1 && tracked("MessageSentWithMentionsEvent") == 1 }

        // A message with no mention is tracked as sent only, after the screen has turned (the page made again).
        scenario.recreate()
        compose.landOn(scenario, R.id.message_thread)
        waitUntil("thread shown again") { shown("@Ms Teacher see you then") }
        compose.onNode(hasSetTextAction()).performTextInput("Thanks")
        compose.onNodeWithText("Send").performClick()
        waitUntil("second send tracked") { tracked("message_sent") == 2 }
        assertEquals(1, tracked("MessageSentWithMentionsEvent"))
    }

    @Test
    fun anotherMembersMessageIsReportedAndItsReportTakenBack() {
        val (scenario, chat) = compose.openTheTeachersThread()

        act("Field trip on Friday", "Report")
        compose.landOn(scenario, R.id.report_message)
        // Views are read inside onActivity, and the report page counts as shown once report_input
        // exists.
        waitUntil("report page shown") { var shown = false; scenario.onActivity { shown = it.findViewById<TextView>(R.id.report_input) != null }; shown }
        scenario.onActivity {
            it.findViewById<TextView>(R.id.report_reason_harassment)!!.performClick()
            it.findViewById<TextView>(R.id.report_input)!!.text = "Not kind"
        }
        // The submit button is awaited until enabled after the reason is picked and text is
        // entered, and only then tapped.
        waitUntil("send enabled") { var enabled = false; scenario.onActivity { enabled = it.findViewById<TextView>(R.id.report_submit_button)!!.isEnabled }; enabled }
        scenario.onActivity { it.findViewById<TextView>(R.id.report_submit_button)!!.performClick() }
        compose.landOn(scenario, R.id.message_thread)
        waitUntil("report shown") { shown("Reported") }
        // Pairs each stored moderation report's chat message id with its status.
        fun reports() = LocalBackend.moderationReports.values.map { it.getString("chat_message_id") to it.getString("status") }
        assertEquals(listOf("m1" to "open"), reports())
        act("Field trip on Friday", "Remove report")
        waitUntil("report taken back") { !shown("Reported") }
        // The withdrawn report stays stored with the status "withdrawn"; it is not removed.
        assertEquals(listOf("m1" to "withdrawn"), reports())
    }
}

/**
 * The teacher's thread with the guardian ("Field trip on Friday", made on the chat client before the start), opened from
 * the start's Messages tab (after what [teacherActs] does as the teacher): the activity and the app's chat client.
 */
internal fun ComposeTestRule.openTheTeachersThread(teacherActs: ChatClient.() -> Unit = {}): Pair<ActivityScenario<MainActivity>, ChatClient> {
    LocalBackend.start()
    val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
    // Seeding uses the app's own chat client as the teacher, so the thread's first message comes
    // from the teacher.
    chat.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
    chat.createChannel("messaging", "c1", listOf("guardian"), emptyMap()).execute()
    chat.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
    // Runs while the client is still connected as the teacher, so any sends or reactions in
    // teacherActs count as the teacher's.
    chat.teacherActs()
    // Disconnecting before launch leaves the app to connect the guardian itself.
    chat.disconnect(false).execute()
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    landOn(scenario, R.id.main_screen)
    // A selected Feed tab shows that the main screen's tabs are ready before Messages is tapped.
    waitUntil("main screen shown") { onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Messages").performClick()
    waitUntil("thread listed") { onAllNodes(hasText("Ms Teacher")).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Ms Teacher").performClick()
    landOn(scenario, R.id.message_thread)
    // The thread counts as open once the seeded message is shown, so callers can act on it right
    // away.
    waitUntil("thread shown") { onAllNodes(hasText("Field trip on Friday")).fetchSemanticsNodes().isNotEmpty() }
    return scenario to chat
}
