/*
 * Opens a class chat thread's settings page through thread info, against a local backend and a
 * seeded thread. Each action is checked by reading the channel back from the chat client.
 * openSettings always seeds the thread as staff and then connects the given user, so the same
 * thread is seen either by staff or by a plain member; the scenario it stores is reused to
 * navigate later. Hide, unhide and archive each open a confirm dialog whose button repeats the
 * row's text, which is why the last matching node is clicked.
 */
package app.channel.settings

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.waitFor
import app.result.Success
import app.threadinfo.ThreadInfoToThreadSettingsAction
import app.threadinfo.openThreadInfoRow
import app.threadinfo.seedTheClassThread
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadSettingsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by openSettings; it is lateinit, so a test must call openSettings before using the
     * scenario.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun staffMutesTranslatesHidesAndArchivesTheThread() {
        val client = openSettings(User(id = "teacher", name = "Ms Teacher", role = "staff"))
        compose.onNodeWithText("Mute thread").performClick()
        // The click only starts an asynchronous update, so the test polls the channel as the
        // client reports it until the flag turns true.
        waitUntil("muted") { channel(client).membership?.notificationsMuted == true }
        // The settings card's switch beside its title.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Auto-translate messages"))).performClick()
        waitUntil("auto-translated") { channel(client).extraData["auto_translation_enabled"] == true }
        compose.onNodeWithText("Hide thread").performClick()
        compose.waitFor("Hide this thread? It moves to hidden & archived until a new message comes.")
        // The dialog's confirm button has the same label as the row; onLast picks the button
        // rather than the row.
        compose.onAllNodesWithText("Hide thread").onLast().performClick()
        waitUntil("hidden") { channel(client).hidden == true }
        // Archive sits lower on the page, so it is scrolled into view before the click.
        compose.onNodeWithText("Archive thread").performScrollTo().performClick()
        compose.waitFor("Archive this thread? No one can send messages to it afterwards.")
        compose.onAllNodesWithText("Archive thread").onLast().performClick()
        // An archived thread shows up as a frozen channel.
        waitUntil("archived") { channel(client).frozen }
        // An archived thread can't be muted: its mute row goes.
        waitUntil("mute row gone") { compose.onAllNodesWithText("Mute thread").fetchSemanticsNodes().isEmpty() }
        // The hidden thread is listed on the hidden & archived page (the Messages tab's link leads there).
        scenario.onActivity { it.navController.navigate(R.id.hidden_and_archived_threads) }
        // Confirms the navigation reached the hidden & archived page before the test waits for the
        // thread's name there.
        compose.landOn(scenario, R.id.hidden_and_archived_threads)
        compose.waitFor("Class 4B")
    }

    @Test
    fun aMemberWhoIsNotStaffMayNotArchiveTheThread() {
        openSettings(User(id = "guardian", name = "Mr Guardian"))
        compose.waitFor("Hide this thread")
        // Archive is for staff only: once the page is shown, no node with that text exists for a
        // guardian.
        assertTrue(compose.onAllNodesWithText("Archive thread").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aHiddenThreadIsShownAgainFromItsSettings() {
        val client = openSettings(User(id = "guardian", name = "Mr Guardian"))
        compose.onNodeWithText("Hide thread").performClick()
        compose.waitFor("Hide this thread? It moves to hidden & archived until a new message comes.")
        compose.onAllNodesWithText("Hide thread").onLast().performClick()
        compose.waitFor("Unhide thread")
        compose.onNodeWithText("Unhide thread").performClick()
        compose.waitFor("Show this thread in your messages again?")
        compose.onAllNodesWithText("Unhide thread").onLast().performClick()
        // hidden is compared with false, so a null flag does not count as shown again.
        waitUntil("shown again") { channel(client).hidden == false }
    }

    /** From a thread's push: its thread info, then its settings (thread info's settings row navigates with this action). */
    private fun openSettings(user: User): ChatClient {
        LocalBackend.start()
        // The staff user always creates the thread with guardian and parent as members, whichever
        // user the test connects as afterwards.
        val client = seedTheClassThread(User(id = "teacher", name = "Ms Teacher", role = "staff"), members = listOf("guardian", "parent"))
        client.connectUser(user, "token-${user.id}").execute()

        // Opens thread info and follows its settings row with this action, for channel c1 of type
        // messaging, until the settings fragment is the destination.
        scenario = compose.openThreadInfoRow(ThreadInfoToThreadSettingsAction("messaging:c1"), R.id.thread_settings_fragment)
        compose.waitFor("Auto-translate messages")
        return client
    }

    /**
     * Fetches the channel afresh on every call, so each check sees its latest state.
     */
    private fun channel(client: ChatClient): Channel = (client.queryChannel("messaging", "c1", 0).execute() as Success).data as Channel
}
