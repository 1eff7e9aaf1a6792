/*
 * Opens the notifications page the way a school push does, by launching MainActivity with a
 * secondaryOrgId extra, and checks the class announcements shown there against the local backend.
 * One test checks that only the pushed school's announcements appear, that Mark all as read
 * reaches the backend, and that the Unread filter then shows the empty state. The other checks the
 * chips under an announcement.
 */
package app.notifications.classannouncements

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassAnnouncementsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun aSchoolPushShowsItsAnnouncementsAndMarksThemRead() {
        LocalBackend.start()
        LocalBackend.announcements(7).add(
            LocalBackend.Announcement("a1", "Math 7", "Field trip on Friday", "Ada", "Lee", listOf("Sam"), "2026-12-01T08:00:00Z"),
        )
        // School 8's announcement must stay hidden, since the push names school 7.
        LocalBackend.announcements(8).add(LocalBackend.Announcement("b1", "Music 8", "Concert", "Bo", "Li", emptyList(), "2026-12-01"))
        val push = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java).putExtra("secondaryOrgId", "7")
        // landOn signs in if asked and returns once the notifications destination is current.
        compose.landOn(ActivityScenario.launch(push), R.id.notifications)
        waitUntil("announcement shown") { compose.onAllNodes(hasText("Field trip on Friday")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Concert").assertDoesNotExist()
        compose.onNodeWithText("Mark all as read").performClick()
        // The looper is also drained inside the condition. The backend's seen set for guardian
        // must equal exactly {a1}.
        waitUntil("seen at the backend") { shadowOf(Looper.getMainLooper()).idle(); LocalBackend.seenAnnouncements("guardian") == setOf("a1") }
        compose.onNodeWithText("Unread").performClick()
        // With every announcement seen, the Unread filter leaves nothing, and the empty-state text
        // shows.
        waitUntil("none unread") { compose.onAllNodes(hasText("You're all caught up")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anAnnouncementsChipsShowItsClassItsFirstWardAndHowManyMore() {
        LocalBackend.start()
        LocalBackend.announcements(7).add(
            LocalBackend.Announcement("a1", "Math 7", "Field trip on Friday", "Ada", "Lee", listOf("Sam", "Kim", "Ray"), "2026-12-01"),
        )
        val push = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java).putExtra("secondaryOrgId", "7")
        compose.landOn(ActivityScenario.launch(push), R.id.notifications)
        waitUntil("announcement shown") { compose.onAllNodes(hasText("Field trip on Friday")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Math 7").assertExists()
        compose.onNodeWithText("Sam").assertExists()
        // With three wards, the first gets its own chip and the other two are counted as +2, so
        // the second name never appears.
        compose.onNodeWithText("+2").assertExists()
        compose.onNodeWithText("Kim").assertDoesNotExist()
    }
}
