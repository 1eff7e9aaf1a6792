/*
 * Checks opening the app from a push for a reply in a thread. The launch helper connects as the
 * teacher, creates channel c1 with the guardian, and posts a parent message, a reply under it and
 * a top-level channel message. It then reconnects as the guardian and launches MainActivity with
 * the push extras. The tests check that the thread page shows only the parent and its reply, and
 * that back leads to the main screen, which stays in place and keeps its tabs working.
 */
package app.messages

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.currentDestination
import app.onboarding.landOn
import app.onboarding.waitFor
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class MessageThreadTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** Starts the app by the push of reply m2 under m1 in a teacher's thread c1 with the signed-in guardian. */
    private fun launchByPush(): ActivityScenario<MainActivity> {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent
        val client = app.chatClient
        // Seeding as the teacher makes the messages come from another member once the guardian
        // views them, which the name check in the first test relies on.
        client.connectUser(User(id = "teacher", name = "Ms Teacher"), "token-teacher").execute()
        client.createChannel("messaging", "c1", listOf("guardian"), emptyMap()).execute()
        client.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
        client.sendMessage("messaging", "c1", Message(id = "m2", text = "Bring a packed lunch", parentId = "m1")).execute()
        // m3 has no parentId, so it belongs to the channel but not to m1's thread; the first test
        // expects it to be absent.
        client.sendMessage("messaging", "c1", Message(id = "m3", text = "Unrelated channel news")).execute()
        // The guardian reconnects before launch, so the push is opened for the guardian as the
        // signed-in user.
        client.connectUser(User(id = "guardian", name = "Guardian"), "token-guardian").execute()

        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // The contentType "responses", with a JSON body naming the channel, the message and its
        // parent, is the push shape that leads to the thread page.
        val push = Intent(ctx, MainActivity::class.java).putExtra("contentType", "responses")
            .putExtra("content", """{"channelId":"c1","messageId":"m2","parentMessageId":"m1"}""")
        return ActivityScenario.launch(push)
    }

    @Test
    fun threadPushShowsTheThreadsMessages() {
        // landOn returns the destination's arguments; the thread page gets channel c1.
        assertEquals("c1", compose.landOn(launchByPush(), R.id.message_thread)!!.getString("channel_id"))
        compose.waitFor("Bring a packed lunch")
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Field trip on Friday").fetchSemanticsNodes().isNotEmpty())
        // Another member's messages carry their name (the first commit's message row).
        assertTrue(compose.onAllNodesWithText("Ms Teacher").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Unrelated channel news").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun backFromAPushedThreadStaysOnTheMainScreenWhoseTabsOpen() {
        val scenario = launchByPush()
        compose.landOn(scenario, R.id.message_thread)
        // Back is sent through the dispatcher, so the activity's registered back handling runs.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.landOn(scenario, R.id.main_screen)
        // The push's navigation is made once: the main screen stays while the looper runs on.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        compose.waitForIdle()
        // The main screen is still current after the looper ran about fifty times, so the push did
        // not navigate a second time.
        assertEquals(R.id.main_screen, currentDestination(scenario))
        // Coming back from the thread leaves the Messages tab selected.
        compose.onNode(hasText("Messages") and isSelected()).assertExists()
        compose.onNodeWithText("Feed").performClick()
        compose.waitForIdle()
        // The Feed tab can still be selected, so the tabs respond after the push's navigation.
        compose.onNode(hasText("Feed") and isSelected()).assertExists()
        assertEquals(R.id.main_screen, currentDestination(scenario))
    }
}
