/*
 * Drives the main screen against a local backend that holds one school and one announcement, then
 * checks the feed card and the detail sheet it opens. Each test must call openFeed first: it
 * starts the backend, seeds it and waits for the card. The @After hook stops the backend, so every
 * test begins from an empty one. The retry test empties the announcement list once the card is
 * shown, so the detail load fails, and only after the same entry is added back does Retry succeed.
 */
package app.announcements

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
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

@RunWith(RobolectricTestRunner::class)
class FeedAnnouncementDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * Tells whether at least one node has this text, without failing when none does, so it can
     * serve as a waitUntil condition.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Both tests seed this one announcement; it is kept as a value so the retry test can add the
     * same entry back.
     */
    private val trip = LocalBackend.Announcement("a1", "Math 7", "Field trip on Friday", "Ada", "Lee", emptyList(), "2026-12-01T08:00:00Z")

    private fun openFeed() {
        LocalBackend.start()
        LocalBackend.schools("guardian").add(LocalBackend.School(1, "North"))
        LocalBackend.announcements(1).add(trip)
        compose.landOn(ActivityScenario.launch(MainActivity::class.java), R.id.main_screen)
        waitUntil("card shown") { shown("Field trip on Friday") }
    }

    @Test
    fun aFeedCardOpensItsAnnouncementDetail() {
        openFeed()
        // The card: the author's initials beside the name and the date, then the text.
        compose.onNodeWithText("AL").assertExists()
        compose.onNodeWithText("2026-12-01T08:00:00Z").assertExists()
        compose.onNodeWithText("Field trip on Friday").performClick()
        // The detail sheet loads the entry by its id: its kind and class as the title.
        waitUntil("detail shown") { shown("Announcement | Math 7") }
    }

    @Test
    fun aFailedDetailLoadOffersItsRetry() {
        openFeed()
        // The list is cleared after the card is on screen, so the feed still shows the card while
        // the detail's own load by id finds nothing.
        LocalBackend.announcements(1).clear()
        compose.onNodeWithText("Field trip on Friday").performClick()
        waitUntil("error shown") { shown("Couldn't load this. Try again.") }
        LocalBackend.announcements(1).add(trip)
        compose.onNodeWithText("Retry").performClick()
        waitUntil("detail shown after the retry") { shown("Announcement | Math 7") }
    }
}
