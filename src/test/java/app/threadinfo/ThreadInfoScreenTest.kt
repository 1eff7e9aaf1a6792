/*
 * Exercises the thread info screen of a group thread with three members through the real activity.
 * Each test seeds thread c1 and opens thread info with openThreadInfo. The tests cover member and
 * row display, renaming and clearing the name, the pages its rows open, back navigation, opening a
 * profile, and removing or leaving. Results are checked both on screen and by querying the channel
 * through the same client. The user connected last is the one acting, which decides the "(you)"
 * row and whether Remove controls show.
 */
package app.threadinfo

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import app.result.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreadInfoScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun threadInfoShowsTheMembersLeadsToItsPagesAndRenamesTheThread() {
        val client = seedTheGroupThread()
        val scenario = compose.openThreadInfo()
        // The group name, the user's own row labelled with role and "(you)", then the guardian's
        // name and role label.
        waitFor("Class 4B")
        waitFor("staff (you)")
        waitFor("Joanne Lund")
        waitFor("guardian")
        compose.onNodeWithText("Add members").assertExists()
        compose.onNodeWithText("Media").assertExists()
        compose.onNodeWithText("Files").assertExists()
        compose.onNodeWithText("Thread settings").assertExists()

        compose.onNodeWithText("Rename thread").performClick()
        // The rename field is found as the node with a set text action; onNode below also requires
        // it to be the only one.
        waitUntil("the name field not shown") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Class 4B trip")
        compose.onNodeWithText("Save").performClick()
        waitFor("Thread renamed to Class 4B trip")
        // The screen posts the rename with the actor's display name, which seedTheGroupThread gave
        // the teacher.
        waitUntil("the rename not posted") { lastMessage(client) == "Ms Teacher renamed the thread to Class 4B trip" }
        waitFor("Class 4B trip")
        waitUntil("the thread not renamed") { channel(client)?.name == "Class 4B trip" }

        // The row may be below the fold, so it is scrolled to before the click.
        compose.onNodeWithText("Pinned messages").performScrollTo().performClick()
        assertEquals("messaging:c1", compose.landOn(scenario, R.id.pinned_messages_fragment)!!.getString("channel_id"))
    }

    @Test
    fun aPageLeftWithBackLeavesThreadInfoOpenAndItsRowOpensItAgain() {
        seedTheGroupThread()
        val scenario = compose.openThreadInfo()
        compose.onNodeWithText("Pinned messages").performScrollTo().performClick()
        compose.landOn(scenario, R.id.pinned_messages_fragment)
        scenario.onActivity { it.navController.popBackStack() }
        compose.landOn(scenario, R.id.threadInfoFragment)
        waitFor("Pinned messages")
        // The click was consumed (SelectionAction's event), so thread info, drawn again, doesn't open the page again.
        repeat(25) { compose.waitForIdle(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        scenario.onActivity { assertEquals(R.id.threadInfoFragment, it.navController.currentDestination?.id) }
        compose.onNodeWithText("Pinned messages").performScrollTo().performClick()
        compose.landOn(scenario, R.id.pinned_messages_fragment)
    }

    @Test
    fun theMediaFilesAndAddMembersRowsOpenTheirPages() {
        seedTheGroupThread()
        val scenario = compose.openThreadInfo()
        compose.onNodeWithText("Media").performScrollTo().performClick()
        assertEquals("messaging:c1", compose.landOn(scenario, R.id.mediaListFragment)!!.getString("channel_id"))
        scenario.onActivity { it.navController.popBackStack() }
        compose.landOn(scenario, R.id.threadInfoFragment)
        compose.onNodeWithText("Files").performScrollTo().performClick()
        assertEquals("messaging:c1", compose.landOn(scenario, R.id.mediaFilesListFragment)!!.getString("channel_id"))
        scenario.onActivity { it.navController.popBackStack() }
        compose.landOn(scenario, R.id.threadInfoFragment)
        compose.onNodeWithText("Add members").performScrollTo().performClick()
        compose.landOn(scenario, R.id.addMembersFragment)
    }

    @Test
    fun aNameEmptiedIsToldAsTheNameRemoved() {
        val client = seedTheGroupThread()
        compose.openThreadInfo()
        waitFor("Rename thread")
        compose.onNodeWithText("Rename thread").performClick()
        waitUntil("the name field not shown") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        compose.onNodeWithText("Save").performClick()
        waitFor("Thread name removed")
        waitUntil("the removal not posted") { lastMessage(client) == "Ms Teacher removed the thread name" }
        // The channel ends with an empty name rather than keeping the old one.
        waitUntil("the name still on the thread") { channel(client)?.name == "" }
    }

    @Test
    fun aMemberTappedOpensTheirProfile() {
        seedTheGroupThread()
        LocalBackend.schools("guardian").add(LocalBackend.School(12, "North School"))
        // The profile reads this contact from school 12's audience, including the email the page
        // must show.
        LocalBackend.audience(12).add(LocalBackend.Contact("guardian", "Joanne Lund", "guardian", email = "joanne@north.example"))
        val scenario = compose.openThreadInfo()
        waitFor("Joanne Lund")
        compose.onNodeWithText("Joanne Lund").performScrollTo().performClick()
        val args = compose.landOn(scenario, R.id.user_metadata_fragment)!!
        val profile = args.getSerializable("user_metadata_nav_args") as UserMetadataNavArgs
        // The profile's arguments carry the tapped member's id and the thread's cid.
        assertEquals("guardian" to "messaging:c1", profile.userId to profile.cid)
        waitFor("joanne@north.example")
    }

    @Test
    fun staffRemoveAMemberAndLeaveTheThread() {
        val client = seedTheGroupThread()
        val scenario = compose.openThreadInfo()
        waitFor("Joanne Lund")
        // Staff may remove the others (the guardian's row comes first after the user's own), not themselves.
        waitUntil("no remove controls") { compose.onAllNodesWithText("Remove").fetchSemanticsNodes().size == 2 }
        // Index 0 is the guardian's row.
        compose.onAllNodesWithText("Remove")[0].performScrollTo().performClick()
        waitFor("Remove Joanne Lund from the thread?")
        // Row buttons also read Remove, so the confirm button is picked out by its dialog
        // ancestor.
        compose.onNode(hasText("Remove") and hasAnyAncestor(isDialog())).performClick()
        waitFor("Joanne Lund was removed")
        waitUntil("the member still shown") { compose.onAllNodesWithText("Joanne Lund").fetchSemanticsNodes().isEmpty() }
        // The backend keeps the teacher and the student, in that order.
        assertEquals(listOf("teacher", "student"), members(client))

        compose.onNodeWithText("Leave thread").performScrollTo().performClick()
        compose.onNode(hasText("Leave") and hasAnyAncestor(isDialog())).performClick()
        // Leaving returns to the thread, and afterwards only the student is a member.
        compose.landOn(scenario, R.id.message_thread)
        waitUntil("the user still a member") { members(client) == listOf("student") }
    }

    @Test
    fun aMemberWhoIsNotStaffMayLeaveButRemoveNoOne() {
        val client = seedTheGroupThread()
        // Connecting as the guardian makes them the current user, so their row carries "(you)" and
        // no Remove control shows.
        client.connectUser(User(id = "guardian", name = "Joanne Lund", role = "guardian"), "token-guardian").execute()
        compose.openThreadInfo()
        waitFor("guardian (you)")
        waitFor("Leave thread")
        assertEquals(0, compose.onAllNodesWithText("Remove").fetchSemanticsNodes().size)
    }

    /**
     * Null when the query fails or gives no Channel.
     */
    private fun members(client: ChatClient): List<String>? =
        ((client.queryChannel("messaging", "c1", 30).execute() as? Success)?.data as? Channel)?.members?.map { it.user.id }

    /** Thread c1 ("Class 4B") of the teacher with a guardian and a student: more than two members, a group thread. */
    private fun seedTheGroupThread(): ChatClient {
        LocalBackend.start()
        // The channel starts with no extra members. Guardian and student connect once so the
        // client knows them, then the teacher connects again to be the current user before both
        // are added.
        val client = seedTheClassThread(User(id = "teacher", name = "Ms Teacher", role = "staff"), emptyList())
        client.connectUser(User(id = "guardian", name = "Joanne Lund", role = "guardian"), "token-guardian").execute()
        client.connectUser(User(id = "student", name = "Bo Lund", role = "student"), "token-student").execute()
        client.connectUser(User(id = "teacher", name = "Ms Teacher", role = "staff"), "token-teacher").execute()
        client.addMembers("messaging", "c1", listOf("guardian", "student")).execute()
        return client
    }

    private fun channel(client: ChatClient): Channel? = (client.queryChannel("messaging", "c1", 30).execute() as? Success)?.data as? Channel

    private fun lastMessage(client: ChatClient): String? = channel(client)?.messages?.lastOrNull()?.text

    private fun waitFor(text: String) = waitUntil("$text not shown") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
