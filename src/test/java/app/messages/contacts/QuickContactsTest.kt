/*
 * Exercises the quick contacts page through the UI and directly through ChatViewModel2, with
 * LocalBackend serving one school whose chat audience has a staff member, a student and a
 * guardian. The UI tests start on the main screen's Messages tab, open Contacts, then search,
 * select, filter by role or class, and send. The view-model tests build ChatViewModel2 with the
 * activity's Hilt factory, wait for its first load, read contacts by loading one page from
 * PagingSourceProvider, and drive it with events such as MultiSelectToggle, SelectContact,
 * InputGroupName, CreateThreadClick and SendMessage. Results are checked by querying channels
 * through the chat client.
 */
package app.messages.contacts

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.result.Success
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import Is.i_2
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import app.navigation.deeplink.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuickContactsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** Starts the app with the school's chat audience on the backend, on the main screen. */
    private fun start(): ActivityScenario<MainActivity> {
        LocalBackend.start()
        // School 12 ties the guardian's school to the audience seeded below.
        LocalBackend.schools("guardian").add(LocalBackend.School(12, "North School"))
        // Three contacts, one for each role, so role filters and name searches select different
        // subsets.
        LocalBackend.audience(12).addAll(
            listOf(
                LocalBackend.Contact("t1", "Anna Berg", "staff"),
                LocalBackend.Contact("s1", "Bo Lund", "student"),
                LocalBackend.Contact("g1", "Joanne Lund", "guardian"),
            ),
        )
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        return scenario
    }

    /** The quick contacts' view model, after its first load. */
    private fun quickContacts(): ChatViewModel2 {
        val scenario = start()
        // lateinit because the view model can only be assigned inside onActivity's callback.
        lateinit var viewModel: ChatViewModel2
        // The activity's view-model factory (the app's DI) builds the quick contacts' view model.
        scenario.onActivity {
            // The view model is scoped to the activity's ViewModelStore.
            viewModel = ViewModelProvider(it, HiltViewModelFactory(it, it.defaultViewModelProviderFactory))[ChatViewModel2::class.java]
        }
        // A non-null contactsSource marks the first load as finished.
        waitUntil("first load") { viewModel.state.value.contactsSource != null }
        return viewModel
    }

    private fun contacts(viewModel: ChatViewModel2) = runBlocking {
        // A refresh with a null key and a load size of 20 returns the first page in one call, and
        // the three seeded contacts fit in it.
        val page = PagingSourceProvider(viewModel, 4)().load(PagingSource.LoadParams.Refresh(null, 20, false))
        (page as PagingSource.LoadResult.Page).data
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun messagesTabContactsListTheSchoolsChatAudienceSearchAndAFirstMessageOpensItsThread() {
        val scenario = start()
        val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        chat.connectUser(User(id = "guardian", name = "Guardian"), "token").execute()
        waitUntil("main screen shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Messages").performClick()
        waitUntil("messages tab open") { shown("Contacts") }
        compose.onNodeWithText("Contacts").performClick()
        compose.landOn(scenario, R.id.quick_contacts)
        // For the guardian, all three roles are listed together.
        waitUntil("contacts listed") { shown("Anna Berg") && shown("Bo Lund") && shown("Joanne Lund") }

        // "ann" is typed into the search field and matches two of the three names, so one contact
        // drops out.
        compose.onNode(hasSetTextAction()).performTextInput("ann")
        waitUntil("search applied") { shown("Anna Berg") && shown("Joanne Lund") && !shown("Bo Lund") }

        compose.onNodeWithText("Anna Berg").performClick()
        waitUntil("composer shown") { shown("Send") }
        // The composer is the text field showing "Message", which keeps it apart from the search
        // field.
        compose.onNode(hasSetTextAction() and hasText("Message")).performTextInput("Is the trip on Friday?")
        compose.onNodeWithText("Send").performClick()
        // Sending the first message created the thread; its channel id comes from the thread
        // page's arguments.
        val thread = compose.landOn(scenario, R.id.message_thread)!!.getString("channel_id")
        val channel = (chat.queryChannel("messaging", thread!!, 10).execute() as Success).data as Channel
        // The new channel holds just the message sent from the composer.
        assertEquals(listOf("Is the trip on Friday?"), channel.messages.map { it.text })
    }

    @Test
    fun sentAsDirectMessagesTheFirstMessageMakesAThreadWithEachSelectedContact() {
        val viewModel = quickContacts()
        val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        // Multi-select below takes the user as staff, so the teacher connects with the staff role.
        chat.connectUser(User(id = "teacher", name = "Teacher", role = "staff"), "token").execute()
        viewModel.sendEvent(MultiSelectToggle)
        // Selecting everyone except the student leaves t1 and g1, which is why the wait below
        // expects two selected contacts.
        contacts(viewModel).filter { it.contact!!.name != "Bo Lund" }.forEach { viewModel.sendEvent(SelectContact(it)) }
        waitUntil("selection") { viewModel.state.value.selectedContacts.size == 2 }

        val message = Message(text = "Is the trip on Friday?")
        viewModel.sendEvent(SendMessage(i_2("" to null, message, true), 0, message))
        waitUntil("sent") { viewModel.state.value.sentEvent != null }
        val threads = ((chat.queryChannels(Filters.neutral(), QuerySortByField(), 0, 10).execute() as Success).data as List<*>).map { it as Channel }
        // Direct sending makes one two-member thread with the teacher for each selected contact,
        // and no group thread.
        assertEquals(setOf(setOf("t1", "teacher"), setOf("g1", "teacher")), threads.map { t -> t.members.map { it.user.id }.toSet() }.toSet())
        // Each of those threads received the same single message.
        threads.forEach { assertEquals(listOf("Is the trip on Friday?"), it.messages.map { m -> m.text }) }
    }

    /** From the start, a staff member (with students) opens the quick contacts: their list starts on the students. */
    @Test
    fun theContactsTotalReachesTheStateThroughItsCollector() {
        val viewModel = quickContacts()
        // The single page returns all three contacts of school 12.
        assertEquals(3, contacts(viewModel).size)
        // ContactsDataSource's first page sets the total; OnShowTotalItems carries it to the state (OnShowTotalItemsCollector).
        waitUntil("total in the state") { viewModel.state.value.totalItems == 3 }
    }

    private fun openAsStaff() {
        val scenario = start()
        val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        // students_count 1 on a staff user makes the list open on students, so only s1 shows at
        // first.
        chat.connectUser(User(id = "teacher", name = "Teacher", role = "staff", extraData = mapOf("students_count" to 1)), "token").execute()
        waitUntil("main screen shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Messages").performClick()
        waitUntil("messages tab open") { shown("Contacts") }
        compose.onNodeWithText("Contacts").performClick()
        compose.landOn(scenario, R.id.quick_contacts)
        waitUntil("students listed") { shown("Bo Lund") && !shown("Anna Berg") }
    }

    @Test
    fun aStaffMemberFiltersByRoleSelectsAllAndRemovesAContactsChip() {
        openAsStaff()

        compose.onNodeWithText("Select several").performClick()
        waitUntil("select all offered") { shown("Select all") }
        // Select all picks only the contacts currently listed, here the student, so only that chip
        // appears.
        compose.onNodeWithText("Select all").performClick()
        waitUntil("students chip") { chip("Bo Lund") && !chip("Anna Berg") }

        compose.onNodeWithText("Staff").performClick()
        waitUntil("staff listed") { shown("Anna Berg") }
        // After switching to Staff, Select all adds the staff member and keeps the student's chip.
        compose.onNodeWithText("Select all").performClick()
        waitUntil("both chips") { chip("Bo Lund") && chip("Anna Berg") }

        compose.onNodeWithContentDescription("Remove Bo Lund").performClick()
        // Removing one chip through its content description leaves the other selected.
        waitUntil("chip removed") { !chip("Bo Lund") && chip("Anna Berg") }
    }

    @Test
    fun theClassesTabListsTheContactsOfTheClassesPicked() {
        // Class c7 and a student enrolled in it are seeded before openAsStaff starts the app.
        LocalBackend.classes("guardian").add(LocalBackend.ClassRoom("c7", "r7", "Math 7"))
        LocalBackend.audience(12).add(LocalBackend.Contact("s2", "Cai Holm", "student", courseIds = listOf("c7")))
        openAsStaff()

        compose.onNodeWithText("Classes").performClick()
        waitUntil("classes listed") { shown("Math 7") && !shown("Bo Lund") }
        compose.onNodeWithText("Math 7").performClick()
        // Only the student in course c7 is listed; s1 and t1 have no course ids.
        waitUntil("the class's contacts") { shown("Cai Holm") && !shown("Bo Lund") && !shown("Anna Berg") }
    }

    /**
     * A chip is found by its remove button's content description, so list rows with the same name
     * don't count.
     */
    private fun chip(name: String) = compose.onAllNodes(hasContentDescription("Remove $name")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aMessageIntoTheGroupsNewThreadRenamesItToTheGroupsName() {
        val viewModel = quickContacts()
        val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        // Group threads are a staff member's (multi-select takes the user as staff).
        chat.connectUser(User(id = "teacher", name = "Teacher", role = "staff"), "token").execute()
        viewModel.sendEvent(MultiSelectToggle)
        // Takes the first two contacts of the page; the membership check below shows they are t1
        // and s1.
        contacts(viewModel).take(2).forEach { viewModel.sendEvent(SelectContact(it)) }
        viewModel.sendEvent(InputGroupName("Trip parents"))
        viewModel.sendEvent(CreateThreadClick)
        // CreateThreadClick creates the group thread, and the Content state carries its cid.
        waitUntil("thread") { viewModel.state.value.threadState is MessageThreadState.Content }
        val cid = (viewModel.state.value.threadState as MessageThreadState.Content).cid

        val message = Message(text = "Bring a packed lunch")
        viewModel.sendEvent(SendMessage(i_2(cid to null, message, false), 0, message))
        waitUntil("sent") { viewModel.state.value.sentEvent != null }
        // A cid is type and id joined by a colon, so the part after the colon is the channel id to
        // query.
        val thread = (chat.queryChannel("messaging", cid.substringAfter(":"), 10).execute() as Success).data as Channel
        // The message sent into the new thread gave it the group name entered through
        // InputGroupName.
        assertEquals("Trip parents", thread.name)
        // The members are the teacher plus the two contacts picked.
        assertEquals(setOf("teacher", "t1", "s1"), thread.members.map { it.user.id }.toSet())
        assertEquals(listOf("Bring a packed lunch"), thread.messages.map { it.text })
    }
}
