/*
 * Drives the pinned-messages page of a chat thread end to end on the local backend. Each test
 * seeds a class thread, then sends and pins messages through the chat client. It opens the page
 * from the thread's info screen and checks which messages are listed, the empty state, or where
 * tapping a pin leads. The backend is stopped after every test.
 */
package app.pinned

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.onboarding.landOn
import app.onboarding.waitFor
import app.result.Success
import app.threadinfo.ThreadInfoToPinnedMessagesAction
import app.threadinfo.openThreadInfoRow
import app.threadinfo.seedTheClassThread
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PinnedMessagesPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun threadInfosPinnedMessagesListTheChannelsPinsAndOpenTheMessage() {
        LocalBackend.start()
        val client = seedTheClassThread()
        client.sendMessage("messaging", "c1", Message(id = "m3", text = "Buses leave at 8")).execute()
        // m3 is pinned with a null date; the last test passes a date in the past to make a pin
        // expire.
        client.pinMessage(Message(id = "m3"), null).execute()
        val scenario = openPinnedMessages()
        compose.waitFor("Buses leave at 8")
        compose.onNodeWithText("Buses leave at 8").performClick()
        // Tapping a pin lands on the message thread destination, whose arguments carry the channel
        // id and the id of the tapped message.
        val args = compose.landOn(scenario, R.id.message_thread)!!
        assertEquals("c1", args.getString("channel_id"))
        assertEquals("m3", args.getString("message_id"))
        // The thread page shows the channel's messages (not pinned m1 among them) with the pinned one.
        compose.waitFor("Field trip on Friday")
        compose.waitFor("Buses leave at 8")
    }

    @Test
    fun whoMadeTheThreadSeesTheEmptyStatesDescription() {
        LocalBackend.start()
        seedTheClassThread()
        openPinnedMessages()
        compose.waitFor("No pinned messages")
        compose.waitFor("Pin a message to keep it here for everyone in the thread.")
    }

    @Test
    fun anExpiredPinAndADeletedPinnedMessageAreNotListed() {
        LocalBackend.start()
        val client = seedTheClassThread()
        client.sendMessage("messaging", "c1", Message(id = "m3", text = "Buses leave at 8")).execute()
        client.sendMessage("messaging", "c1", Message(id = "m4", text = "Wear the school jumper")).execute()
        // m1 is pinned with no date, and its pin time is kept so the date shown on the page can be
        // checked.
        val pinnedAt = ((client.pinMessage(Message(id = "m1"), null).execute() as Success).data as Message).pinnedAt
        // A pin date one minute in the past means m3's pin has already expired when the page
        // loads.
        client.pinMessage(Message(id = "m3"), Date(System.currentTimeMillis() - 60_000)).execute()
        client.pinMessage(Message(id = "m4"), null).execute()
        // m4 is pinned first and then deleted, so the case of a pinned message that no longer
        // exists is covered too.
        client.deleteMessage("m4").execute()
        openPinnedMessages()
        compose.waitFor("Field trip on Friday")
        assertEquals(0, compose.onAllNodesWithText("Buses leave at 8").fetchSemanticsNodes().size)
        // Only m1 is still listed, so its formatted pin date appears exactly once.
        assertEquals(1, compose.onAllNodesWithText(ChatTheme.dateFormatter.formatDate(pinnedAt)).fetchSemanticsNodes().size)
    }

    /** From the thread push, the thread's info, then its pinned messages. */
    private fun openPinnedMessages(): ActivityScenario<MainActivity> {
        // Returns the running scenario so callers can follow later navigation, as the first test
        // does with landOn.
        return compose.openThreadInfoRow(ThreadInfoToPinnedMessagesAction("messaging:c1"), R.id.pinned_messages_fragment)
    }
}
