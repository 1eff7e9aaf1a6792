/*
 * Drives the app under Robolectric against LocalBackend to check the contact details page, reached
 * either from the quick contacts or from thread info's add-members page. A shared helper seeds one
 * school, two classes and one staff contact, launches MainActivity, connects the chat client as
 * the guardian and clicks through the Messages tab to the contact's details. Each test can seed
 * chat data through a hook that runs just before that last click. The tests then cover the
 * profile's content, where Message leads when a thread exists, is missing or is frozen, back
 * navigation, and the error and retry path.
 */
package app.flow

import android.os.Parcel
import androidx.compose.ui.test.hasText
import app.onboarding.currentDestination
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.threadinfo.ThreadInfoToAddMembersAction
import app.threadinfo.openThreadInfoRow
import app.threadinfo.seedTheClassThread
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.querysort.QuerySortByField
import app.result.Success
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserMetadataTest {
    /**
     * The rule launches no activity of its own: each test launches MainActivity through
     * ActivityScenario, and the rule finds its Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Pairs with the LocalBackend.start() that each test runs first, so every test works on
     * freshly seeded backend data.
     */
    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * The contact is in courses c7 and c9, and the guardian's classes are c7 and c8, so Math 7 is
     * the only room they share; the first test expects Math 7 to be shown and Art 8 to be absent.
     */
    private val anna = LocalBackend.Contact("t1", "Anna Berg", "staff", courseIds = listOf("c7", "c9"), email = "anna@north.example")

    /**
     * Counts matching nodes instead of asserting, so zero matches gives false rather than a
     * failure, which suits the waitUntil polling below.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** From the start, Messages -> Contacts, then the details of Anna Berg: her profile. */
    private fun openAnnasProfile(beforeDetails: (ChatClient) -> Unit = {}): Pair<ActivityScenario<MainActivity>, ChatClient> {
        LocalBackend.start()
        // School id 12 ties this school to the audience list seeded two lines down.
        LocalBackend.schools("guardian").add(LocalBackend.School(12, "North School"))
        LocalBackend.classes("guardian").addAll(listOf(LocalBackend.ClassRoom("c7", "r7", "Math 7"), LocalBackend.ClassRoom("c8", "r8", "Art 8")))
        LocalBackend.audience(12).add(anna)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // Takes the chat client that the app's DI component provides, so the calls below go
        // through the same client setup the screens use.
        val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        // execute() runs the call synchronously, so the guardian is connected before the Messages
        // tab is opened.
        chat.connectUser(User(id = "guardian", name = "Guardian"), "token").execute()
        // The Feed tab being selected marks the main screen as ready for clicks.
        waitUntil("main screen shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Messages").performClick()
        waitUntil("messages tab open") { shown("Contacts") }
        compose.onNodeWithText("Contacts").performClick()
        compose.landOn(scenario, R.id.quick_contacts)
        waitUntil("contacts listed") { shown("Anna Berg") }
        // Runs with the contacts already listed and before the details open, so whatever the hook
        // seeds or clears is exactly what the details page loads.
        beforeDetails(chat)
        compose.onNodeWithContentDescription("Details of Anna Berg").performClick()
        compose.landOn(scenario, R.id.user_metadata_fragment)
        return scenario to chat
    }

    @Test
    fun aContactsDetailsShowHerProfileAndTheRoomsSharedWithHerAndMessageOpensTheThreadWithHer() {
        // Creates her one-to-one thread "anna" with a message, then thirty group threads that also
        // include t1 and are created after it.
        val (scenario, chat) = openAnnasProfile { chat ->
            chat.createChannel("messaging", "anna", listOf("t1"), emptyMap()).execute()
            chat.sendMessage("messaging", "anna", Message(text = "See you on Friday")).execute()
            // Thirty newer group threads with her come first in the search; hers is still found.
            Thread.sleep(5)
            repeat(30) { chat.createChannel("messaging", "group$it", listOf("t1", "s$it"), emptyMap()).execute() }
        }
        waitUntil("profile shown") { shown("anna@north.example") }
        // Her role staff is shown as Staff; Math 7 (c7) is a class they share, while Art 8 (c8) is
        // not among her courses.
        assertEquals(true, shown("Staff") && shown("Math 7") && !shown("Art 8"))

        compose.onNodeWithText("Message").performClick()
        // With a thread already there, Message opens it directly, and the thread page's arguments
        // name the channel "anna".
        assertEquals("anna", compose.landOn(scenario, R.id.message_thread)!!.getString("channel_id"))
        waitUntil("the thread's messages") { shown("See you on Friday") }
    }

    /** Back from her profile shows the quick contacts, which don't open it again (the details taken are emptied). */
    @Test
    fun backFromAContactsDetailsStaysOnTheQuickContacts() {
        val (scenario, _) = openAnnasProfile()
        scenario.onActivity { it.navController.popBackStack() }
        compose.landOn(scenario, R.id.quick_contacts)
        waitUntil("contacts listed again") { shown("Anna Berg") }
        // Idling first lets any pending navigation run, so a reopened details page would show up
        // as the current destination.
        compose.waitForIdle()
        assertEquals(R.id.quick_contacts, currentDestination(scenario))
    }

    /** No thread with her yet: "Message" opens the quick contacts on the new thread, once (back shows her profile again). */
    @Test
    fun messageWithoutAThreadOpensTheQuickContactsOnTheNewThreadOnce() {
        val (scenario, chat) = openAnnasProfile()
        waitUntil("profile shown") { shown("anna@north.example") }

        compose.onNodeWithText("Message").performClick()
        compose.landOn(scenario, R.id.quick_contacts)
        // The new thread with her is in the chat client, and the quick contacts open on it: her, and the composer.
        val threads = ((chat.queryChannels(Filters.neutral(), QuerySortByField(), 0, 10).execute() as Success).data as List<*>).map { it as Channel }
        assertEquals(listOf(setOf("guardian", "t1")), threads.map { t -> t.members.map { it.user.id }.toSet() })
        waitUntil("her new thread's composer") { shown("Anna Berg") && shown("Send") }
        // Sent to the background, the pages' state (the arguments with her among them) is written to a parcel.
        scenario.onActivity { Parcel.obtain().run { writeBundle(it.navController.saveState()); recycle() } }
        scenario.onActivity { it.navController.popBackStack() }
        compose.landOn(scenario, R.id.user_metadata_fragment)
        waitUntil("profile shown again") { shown("anna@north.example") }
        compose.waitForIdle()
        // Checked after idling, so a second navigation started by Message would appear here as a
        // different destination.
        assertEquals(R.id.user_metadata_fragment, currentDestination(scenario))
    }

    /** Her thread is archived (frozen): "Message" opens the hidden and archived threads, once. */
    @Test
    fun messageWithAnArchivedThreadOpensTheHiddenAndArchivedThreadsOnce() {
        val (scenario, _) = openAnnasProfile { chat ->
            chat.createChannel("messaging", "anna", listOf("t1"), emptyMap()).execute()
            chat.sendMessage("messaging", "anna", Message(text = "See you on Friday")).execute()
            // The partial update sets frozen on her thread, which is what this test treats as
            // archived.
            chat.updateChannelPartial("messaging", "anna", mapOf("frozen" to true), emptyList()).execute()
        }
        waitUntil("profile shown") { shown("anna@north.example") }

        compose.onNodeWithText("Message").performClick()
        // The archived-threads list receives the full cid, that is, type and id joined by a colon.
        assertEquals("messaging:anna", compose.landOn(scenario, R.id.messageThreadListFragment)!!.getString("hidden_and_archived_channel_id"))
        scenario.onActivity { it.navController.popBackStack() }
        compose.landOn(scenario, R.id.user_metadata_fragment)
        waitUntil("profile shown again") { shown("anna@north.example") }
        compose.waitForIdle()
        assertEquals(R.id.user_metadata_fragment, currentDestination(scenario))
    }

    @Test
    fun detailsThatFailToLoadShowTheErrorAndARetryLoadsThem() {
        // Clearing school 12's audience before the details open makes their load fail.
        openAnnasProfile { LocalBackend.audience(12).clear() }
        waitUntil("error shown") { shown("The details could not be loaded") }
        // While the error is shown, no Message button is offered.
        assertEquals(false, shown("Message"))

        // Restoring the contact before Retry means the profile can only appear if Retry loads the
        // details again.
        LocalBackend.audience(12).add(anna)
        compose.onNodeWithText("Retry").performClick()
        waitUntil("profile shown") { shown("anna@north.example") && !shown("The details could not be loaded") }
    }

    /** From a thread's push, thread info, add members, then the details of Anna Berg: her profile. */
    @Test
    fun aContactsDetailsOnThreadInfosAddMembersShowHerProfile() {
        LocalBackend.start()
        LocalBackend.schools("guardian").add(LocalBackend.School(12, "North School"))
        LocalBackend.classes("guardian").add(LocalBackend.ClassRoom("c7", "r7", "Math 7"))
        LocalBackend.audience(12).add(anna)
        // Seeds the class thread c1 for the guardian; openThreadInfoRow below opens thread info on
        // messaging:c1.
        seedTheClassThread(User(id = "guardian", name = "Guardian"))

        // Opens thread info for messaging:c1, follows its add-members action to
        // addMembersFragment, and returns the scenario used for later navigation checks.
        val scenario = compose.openThreadInfoRow(ThreadInfoToAddMembersAction("messaging:c1", UserMetadataNavArgs()), R.id.addMembersFragment)
        waitUntil("contacts listed") { shown("Anna Berg") }
        compose.onNodeWithContentDescription("Details of Anna Berg").performClick()
        compose.landOn(scenario, R.id.user_metadata_fragment)
        waitUntil("profile shown") { shown("anna@north.example") && shown("Math 7") }
    }
}
