/*
 * Robolectric UI tests of the hidden-and-archived threads page and of the deep link that leads to
 * it. The first test seeds two channels on the app's chat client, hides one of them, then walks
 * from the main screen through the Messages tab to the page and switches the page's filter chip.
 * The second test navigates a link that carries a channel id and checks the channel destination it
 * lands on. Each test starts LocalBackend itself, and the @After hook stops it, so no test shares
 * a backend with another.
 */
package app.messages.hiddenarchived

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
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
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HiddenAndArchivedThreadsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * True when at least one semantics node has exactly this text. Unlike onNodeWithText, it does
     * not throw on zero or several matches, so waitUntil can poll it.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Opens the chip's menu, switches the [toggles] and applies them. */
    private fun choose(chip: String, vararg toggles: String) {
        compose.onNodeWithText(chip).performClick()
        // The menu counts as open once its Apply button exists and as closed once Apply is gone
        // (see the last step), so toggles are never tapped on a menu that is still opening.
        waitUntil("filter menu shown") { shown("Apply") }
        // Matching only toggleable nodes keeps a toggle apart from a chip with the same label, as
        // with the "Archived" chip and toggle in the second call below.
        toggles.forEach { compose.onNode(hasText(it) and isToggleable()).performClick() }
        compose.onNodeWithText("Apply").performClick()
        waitUntil("filter menu gone") { !shown("Apply") }
    }

    @Test
    fun messagesTabLinkListsTheHiddenThreadsAndTheChipFiltersThem() {
        LocalBackend.start()
        // The app's chat client (which the start connects the signed-in guardian to).
        val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        chat.connectUser(User(id = "guardian", name = "Guardian"), "token-guardian").execute()
        chat.createChannel("messaging", "c1", listOf("teacher"), mapOf("name" to "Math 7")).execute()
        chat.createChannel("messaging", "c2", listOf("teacher"), mapOf("name" to "Field trip")).execute()
        // Only c2 is hidden, so the page must list "Field trip" and must not list "Math 7".
        chat.hideChannel("messaging", "c2", false).execute()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // A selected Feed tab is the sign that the main screen's tabs are ready before Messages is
        // tapped.
        waitUntil("main screen shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Messages").performClick()
        waitUntil("messages tab open") { shown("Hidden & archived") }
        compose.onNodeWithText("Hidden & archived").performClick()
        compose.landOn(scenario, R.id.hidden_and_archived_threads)
        waitUntil("hidden thread listed") { shown("Field trip") }
        check(!shown("Math 7")) { "a thread that is not hidden is listed" }
        // Turning Hidden off from the All state leaves only archived threads. None exist, so the
        // empty-state text appears and the hidden thread leaves the list.
        choose("All", "Hidden")
        waitUntil("archived threads listed") { shown("No hidden or archived threads") && !shown("Field trip") }
        // The chip now reads "Archived". Turning Hidden on and Archived off returns to
        // hidden-only: the chip shows "Hidden", no "Archived" label remains, and "Field trip" is
        // listed again.
        choose("Archived", "Hidden", "Archived")
        waitUntil("hidden threads listed again") { shown("Field trip") && shown("Hidden") && !shown("Archived") }
    }

    @Test
    fun linkWithAChannelOpensThatChannel() {
        LocalBackend.start()
        ChatClient().connectUser(User(id = "guardian", name = "Guardian"), "token-guardian").execute()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // The channel id c2 is the link's last path segment. The test checks only that navigation
        // reaches the channel destination with that id among its arguments.
        scenario.onActivity { it.navController.navigate(Uri.parse("global-messages://hiddenAndArchivedThreads/c2")) }
        val arguments = compose.landOn(scenario, R.id.channel)
        check(arguments?.getString("channelId") == "c2") { "opened ${arguments?.getString("channelId")}" }
    }
}
