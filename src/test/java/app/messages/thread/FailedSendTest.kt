/*
 * Drives the teacher's thread through a refused send and a resend. The guardian is removed from c1
 * behind the UI, so the next send fails and the thread shows it as "Not sent". After the guardian
 * is added back, tapping the message offers Resend, and the channel read back holds both messages
 * as completed. openTheTeachersThread starts LocalBackend, and the @After hook stops it.
 */
package app.messages.thread

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navigation.deeplink.waitUntil
import app.result.Success
import backend.LocalBackend
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.SyncStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FailedSendTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aRefusedSendIsShownAsNotSentAndResent() {
        val (_, chat) = compose.openTheTeachersThread()

        // The guardian is no longer a member: the chat service refuses the message, which the thread shows as not sent.
        chat.removeMembers("messaging", "c1", listOf("guardian")).execute()
        compose.onNode(hasSetTextAction()).performTextInput("We will be there")
        compose.onNodeWithText("Send").performClick()
        // The failed message stays in the thread, marked "Not sent", instead of vanishing.
        waitUntil("failed message shown") { shown("We will be there") && shown("Not sent") }

        // Membership returns before Resend is tapped, so the second attempt is accepted.
        chat.addMembers("messaging", "c1", listOf("guardian")).execute()
        compose.onNodeWithText("We will be there").performClick()
        waitUntil("resend offered") { shown("Resend") }
        compose.onNodeWithText("Resend").performClick()
        waitUntil("message sent") { !shown("Not sent") }
        val channel = (chat.queryChannel("messaging", "c1", 10).execute() as Success).data as Channel
        // The list holds exactly the seeded message and the resent one, both COMPLETED, so the
        // failed attempt left no second copy.
        assertEquals(
            listOf("Field trip on Friday" to SyncStatus.COMPLETED, "We will be there" to SyncStatus.COMPLETED),
            channel.messages.map { it.text to it.syncStatus },
        )
    }
}
