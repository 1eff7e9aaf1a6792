/*
 * Seeds a local backend with two schools for the guardian and announcements for three schools,
 * launches the main screen and checks the feed tab. Only schools 1 and 2 belong to the user, so
 * school 3's announcement must not show. The two that do show are ordered newest first by their
 * time stamps. The @After hook stops the backend.
 */
package app.feed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun feedTabShowsTheCombinedFeedOfTheUsersSchools() {
        LocalBackend.start()
        LocalBackend.schools("guardian").addAll(listOf(LocalBackend.School(1, "North"), LocalBackend.School(2, "South")))
        LocalBackend.announcements(1).add(LocalBackend.Announcement("a1", "Math 7", "Field trip on Friday", "Ada", "Lee", emptyList(), "2026-12-01T08:00:00Z"))
        LocalBackend.announcements(2).add(LocalBackend.Announcement("b1", "Music 8", "Concert tonight", "Bo", "Li", emptyList(), "2026-12-02T08:00:00Z"))
        LocalBackend.announcements(3).add(LocalBackend.Announcement("c1", "Art 6", "Not my school", "Cy", "Do", emptyList(), "2026-12-03T08:00:00Z"))
        compose.landOn(ActivityScenario.launch(MainActivity::class.java), R.id.main_screen)
        waitUntil("feed shown") { compose.onAllNodes(hasText("Field trip on Friday")).fetchSemanticsNodes().isNotEmpty() }
        // The author appears as first and last name joined by a space.
        compose.onNodeWithText("Ada Lee").assertExists()
        // Newest first: the later announcement of the other school comes above.
        val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top("Concert tonight") < top("Field trip on Friday"))
        compose.onNodeWithText("Not my school").assertDoesNotExist()
    }
}
