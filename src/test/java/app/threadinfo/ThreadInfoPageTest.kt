/*
 * Checks that the thread opened from a reply push shows a Thread info control that opens thread
 * info for that channel. The file also holds the seeding and navigation helpers the other thread
 * info tests share. seedTheClassThread writes the thread through the application's own chat
 * client, and the push then opens the reply thread. openThreadInfo clicks through to thread info,
 * and openThreadInfoRow then navigates on from it with a given action. Each helper waits on its
 * destination with landOn before going on, so callers get an activity already showing the page
 * they asked for.
 */
package app.threadinfo

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.navigation.NavDirections
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreadInfoPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun theThreadsInfoControlOpensItsThreadInfo() {
        LocalBackend.start()
        // Default user and members: the teacher, with the guardian as member.
        seedTheClassThread()

        // The reply push: contentType responses plus JSON naming channel c1, reply m2 and its
        // parent m1, all of which seedTheClassThread created.
        val push = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java)
            .putExtra("contentType", "responses").putExtra("content", """{"channelId":"c1","messageId":"m2","parentMessageId":"m1"}""")
        val scenario = ActivityScenario.launch<MainActivity>(push)
        compose.landOn(scenario, R.id.message_thread)
        // Polls for up to 20 seconds, idling the main looper and sleeping 20 ms each round, so
        // pending work can draw the control.
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText("Thread info").fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "thread info control not shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        compose.onNodeWithText("Thread info").performClick()
        assertEquals("messaging:c1", compose.landOn(scenario, R.id.threadInfoFragment)!!.getString("channel_id"))
    }
}

/**
 * Connects [user] to the app's chat client and makes thread c1 ("Class 4B", with [members]) holding m1 and its reply m2,
 * the thread that [openThreadInfoRow]'s push opens.
 */
internal fun seedTheClassThread(
    user: User = User(id = "teacher", name = "Ms Teacher"),
    members: List<String> = listOf("guardian"),
): ChatClient {
    // The app's own client from its generated component, so the seeded data is what the launched
    // activity reads.
    val client = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
    client.connectUser(user, "token-${user.id}").execute()
    client.createChannel("messaging", "c1", members, mapOf("name" to "Class 4B")).execute()
    client.sendMessage("messaging", "c1", Message(id = "m1", text = "Field trip on Friday")).execute()
    // parentId makes m2 a reply in the thread of m1, matching the push's parentMessageId.
    client.sendMessage("messaging", "c1", Message(id = "m2", text = "Bring a packed lunch", parentId = "m1")).execute()
    return client
}

/**
 * From the push of a reply in thread c1 (m2 under m1), the thread, then its thread info, then the row of thread info that
 * navigates with [action] to [destination].
 */
internal fun ComposeTestRule.openThreadInfoRow(action: NavDirections, destination: Int): ActivityScenario<MainActivity> {
    val scenario = openThreadInfo()
    // Navigates with the action directly rather than clicking the row, then waits until the
    // destination is shown.
    scenario.onActivity { it.navController.navigate(action) }
    landOn(scenario, destination)
    return scenario
}

/** From the push of a reply in thread c1 (m2 under m1), the thread, then its thread info. */
internal fun ComposeTestRule.openThreadInfo(): ActivityScenario<MainActivity> {
    val push = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java)
        .putExtra("contentType", "responses").putExtra("content", """{"channelId":"c1","messageId":"m2","parentMessageId":"m1"}""")
    val scenario = ActivityScenario.launch<MainActivity>(push)
    landOn(scenario, R.id.message_thread)
    waitUntil("Thread info not shown") { onAllNodesWithText("Thread info").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Thread info").performClick()
    landOn(scenario, R.id.threadInfoFragment)
    return scenario
}
