/*
 * Drives the organization rooms page against LocalBackend, which each test seeds with a guardian's
 * ward, classes and posts before opening the page, and which is stopped afterwards. Tests wait on
 * visible text rather than fixed delays, then click a class label, a text toggle or Retry and wait
 * for the page to change.
 */
package rooms

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.deeplink.waitUntil
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrganizationRoomsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * True when at least one node has the text; used inside waitUntil, which retries until it
     * holds.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Shared so that a test can remove and re-add this same entry in the ward's class list.
     */
    private val math = LocalBackend.ClassRoom("c1", "r1", "Math 7")

    /** A guardian's ward with two classes, one post in each; the rooms page shows the first class's (by name) stream. */
    private fun openRooms() {
        LocalBackend.start()
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        // Art sorts before Math 7, so Art's stream (c2, "Bring paint") is the one shown first.
        LocalBackend.classes("guardian", "w1").addAll(listOf(math, LocalBackend.ClassRoom("c2", "r2", "Art")))
        LocalBackend.posts("c1").add(LocalBackend.Post("p1", "Mr Lee", "2026-12-01", "Quiz on Monday"))
        LocalBackend.posts("c2").add(LocalBackend.Post("p2", "Ms Cole", "2026-12-02", "Bring paint"))
        val scenario = compose.openPage(R.id.organization_rooms)
        waitUntil("first class's stream shown") { shown("Bring paint") }
    }

    @Test
    fun theRoomsPageShowsAClassStreamAndSwitchesTheClass() {
        openRooms()
        // The author of the Art post, showing that the whole post is drawn and not only its text.
        compose.onNodeWithText("Ms Cole").assertExists()
        // A class label joins the class name and the ward's first name.
        compose.onNodeWithText("Math 7 (Ada)").performClick()
        // Both conditions must hold, so the wait ends only once the old stream has gone as well.
        waitUntil("other class's stream shown") { shown("Quiz on Monday") && !shown("Bring paint") }
    }

    /** A post is drawn by the first commit's content: its files by name, and a long text's show more/less toggle. */
    @Test
    fun aPostShowsItsFilesAndTogglesItsText() {
        LocalBackend.start()
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.classes("guardian", "w1").add(math)
        val notes = LocalBackend.PostAttachment("a1", "notes.pdf", "http://localhost/notes.pdf", "application/pdf")
        LocalBackend.posts("c1").add(LocalBackend.Post("p1", "Mr Lee", "2026-12-01", "Read chapter 4", listOf(notes), true))
        compose.openPage(R.id.organization_rooms)
        waitUntil("post shown") { shown("Read chapter 4") && shown("notes.pdf") }
        compose.onNodeWithText("Read more").performClick()
        waitUntil("toggled") { shown("Show less") && !shown("Read more") }
    }

    @Test
    fun aFailedStreamLoadOffersItsRetry() {
        openRooms()
        // With Math 7 gone from the backend's list, loading its stream is expected to fail, while
        // the label the page already drew stays clickable.
        LocalBackend.classes("guardian", "w1").remove(math)
        compose.onNodeWithText("Math 7 (Ada)").performClick()
        waitUntil("error shown") { shown("The posts could not be loaded.") }
        // Restored before Retry so that the second load can succeed.
        LocalBackend.classes("guardian", "w1").add(math)
        compose.onNodeWithText("Retry").performClick()
        waitUntil("stream shown after the retry") { shown("Quiz on Monday") }
    }
}
