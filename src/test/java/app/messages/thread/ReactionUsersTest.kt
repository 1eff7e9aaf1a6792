/*
 * Checks the list of who reacted with a given type. The teacher reacts "love" to m1 before launch,
 * and the guardian adds a like through the message menu. Tapping the "like 1" chip then lists the
 * guardian under the "(You)" label and leaves out the teacher.
 */
package app.messages.thread

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.deeplink.waitUntil
import backend.LocalBackend
import io.getstream.chat.android.models.Reaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactionUsersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * Counts matching nodes, by exact text by default or by substring when asked, so the
     * assertions can compare counts and not just presence.
     */
    private fun count(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().size

    @Test
    fun aReactionTypeTappedListsWhoReactedWithIt() {
        compose.openTheTeachersThread { sendReaction(Reaction(messageId = "m1", type = "love"), false).execute() }

        compose.onNodeWithText("Field trip on Friday").performClick()
        waitUntil("Like offered") { count("Like") > 0 }
        compose.onNodeWithText("Like").performClick()
        waitUntil("reaction shown") { count("like 1") > 0 }
        compose.onNodeWithText("like 1").performClick()

        // The signed-in user is listed under their label; the teacher, who reacted with another type, is not.
        waitUntil("who reacted shown") { count("(You)", substring = true) == 1 }
        // With the list open, "like 1" appears on two nodes, while "Ms Teacher" still appears only
        // once: the teacher's love reaction adds no entry under like.
        assertEquals(2, count("like 1"))
        assertEquals(1, count("Ms Teacher"))
    }
}
