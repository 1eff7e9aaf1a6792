/*
 * Checks when the app connects its chat user. In the first test, a teacher's message is seeded
 * before launch; starting MainActivity then connects the guardian with a token that LocalBackend
 * issued, and the Messages tab lists that thread and opens it by channel id. In the second test,
 * ensureConnected is called with no activity launched: it returns a Failure, no user is connected,
 * and no token is issued.
 */
package app.messages.thread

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
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.result.Failure
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    private val app get() = ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSignedInUserIsConnectedAtTheStartAndTheMessagesTabOpensTheirThread() {
        LocalBackend.start()
        // A teacher wrote to the guardian (the user that the app signs in) before the start.
        val chat = app.chatClient
        // The seeding runs as the teacher on the app's own chat client and disconnects before
        // launch, so any connection that follows is the one the app makes.
        chat.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        chat.createChannel("messaging", "c1", listOf("guardian"), emptyMap()).execute()
        chat.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
        chat.disconnect(false).execute()

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        waitUntil("chat user connected") { chat.getCurrentUser()?.id == "guardian" }
        // With the token that the backend issued to the signed-in user.
        assertEquals(setOf("guardian"), LocalBackend.chatTokens.keys)
        waitUntil("main screen shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Messages").performClick()
        waitUntil("thread listed") { shown("Ms Teacher") && shown("Field trip on Friday") }

        compose.onNodeWithText("Ms Teacher").performClick()
        // landOn returns the destination's arguments, and the thread page receives the channel id
        // under "channel_id".
        assertEquals("c1", compose.landOn(scenario, R.id.message_thread)!!.getString("channel_id"))
        // Settling the UI first lets the thread page compose before its messages are polled.
        compose.waitForIdle()
        waitUntil("thread messages shown") { compose.onAllNodes(hasText("Field trip on Friday")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun noChatUserIsConnectedWhileNoOneIsSignedIn() {
        LocalBackend.start()
        // No sign-in yet: the backend's session is not signed in, so no chat token is asked for and no one is connected.
        val result = runBlocking { app.chatConnection.ensureConnected() }
        assertTrue(result is Failure)
        assertNull(app.chatClient.getCurrentUser())
        assertTrue(LocalBackend.chatTokens.isEmpty())
    }
}
