/*
 * Drives the add members page end to end. A local backend supplies a school and its audience, and
 * the class thread is seeded through the app's chat client. The page is reached from thread info
 * by navigating with the row's action. Picking a contact and pressing Add must return to thread
 * info with the thread's id and only the picked contact in the result bundle. After that, the
 * backend must show them as a member, and the page lists them.
 */
package app.threadinfo

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.BundleCompat
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddMembersPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun theContactsPickedToAddGoBackToThreadInfo() {
        LocalBackend.start()
        // Registers school 12 under the "guardian" key and fills its audience with two contacts, a
        // student and a guardian, which the page can offer.
        LocalBackend.schools("guardian").add(LocalBackend.School(12, "North School"))
        LocalBackend.audience(12).addAll(
            listOf(LocalBackend.Contact("s1", "Bo Lund", "student"), LocalBackend.Contact("g1", "Joanne Lund", "guardian")),
        )
        val client = seedTheClassThread(User(id = "teacher", name = "Ms Teacher", role = "staff"))
        // Makes s1 known to the chat client under the same id as the backend contact s1.
        client.upsertUsers(listOf(User(id = "s1", name = "Bo Lund"))).execute()

        // Thread info's add members row navigates with this action.
        val scenario = compose.openThreadInfoRow(ThreadInfoToAddMembersAction("messaging:c1", UserMetadataNavArgs()), R.id.addMembersFragment)
        // The page lists the student from the audience before it can be tapped.
        waitFor("Bo Lund")
        compose.onNodeWithText("Bo Lund").performClick()
        // Once selected, the name shows in a second node besides the list row, so two matches mean
        // the pick has registered.
        waitUntil("Bo Lund selected") { compose.onAllNodesWithText("Bo Lund").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Add").performClick()
        // landOn returns the arguments the destination was opened with; the !! fails the test if
        // there are none.
        val args = compose.landOn(scenario, R.id.threadInfoFragment)!!
        assertEquals("messaging:c1", args.getString("channel_id"))
        val added = BundleCompat.getParcelableArray(args, "contacts_to_add", ContactsSectionItemUI::class.java)!!
        // Only s1 was tapped, so the guardian contact g1 must not be in the array; contact may be
        // null, which would show as a null id.
        assertEquals(listOf("s1"), added.map { (it as ContactsSectionItemUI).contact?.userId })
        // Back on thread info, the picked contact is a member of the thread, and the page lists them.
        waitUntil("Bo Lund not added") { (client.queryChannel("messaging", "c1", 30).execute().data as Channel).members.any { it.user.id == "s1" } }
        waitFor("Bo Lund")
    }

    /**
     * Polls until at least one node shows the text, failing with the text in the message if
     * waitUntil gives up.
     */
    private fun waitFor(text: String) = waitUntil("$text not shown") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
