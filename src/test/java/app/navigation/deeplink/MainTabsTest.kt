/*
 * Launches MainActivity against the local backend and checks the bottom tabs: the unread badges,
 * the icon drawn for the selected tab, and where the Rooms tab's entries lead. Native graphics
 * mode makes captureToImage return real pixels, which icon() reads to tell the two icon shapes
 * apart. startAndWaitFor launches the app, signs in through landOn and then polls the semantics
 * tree, so backend state has to be seeded before it is called. The launched scenario is kept in a
 * field so tests can navigate further.
 */
package app.navigation.deeplink

import android.content.Context
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The shape of [tab]'s icon: a filled corner of its drawn bounds is the unselected square, an empty one the circle. */
    private fun icon(tab: String): String {
        // Captures only the tab's node, so the coordinates below are relative to that tab.
        val image = compose.onNodeWithText(tab).captureToImage().asAndroidBitmap()
        // The icon is the dark shape above the label.
        fun dark(x: Int, y: Int) = image.getPixel(x, y).let { Color.red(it) + Color.green(it) + Color.blue(it) < 300 }
        // Collects every dark pixel in the top half of the capture. A black pixel sums to 0 and
        // counts as dark; a white one sums to 765 and does not. If no pixel is dark, minOf on the
        // empty list throws NoSuchElementException.
        val drawn = (0 until image.height / 2).flatMap { y -> (0 until image.width).filter { dark(it, y) }.map { it to y } }
        // Tests the top-left corner of the dark pixels' bounding box. A square spanning x 10..20
        // and y 5..15 has pixel (10, 5) dark, while a circle leaves that corner light.
        return if (dark(drawn.minOf { it.first }, drawn.minOf { it.second })) "square" else "circle"
    }

    /** Starts the app, signs in and waits until [matcher] finds a node. */
    private var scenario: ActivityScenario<MainActivity>? = null

    /**
     * Polls by hand and runs the Robolectric main looper each round, so work queued on the main
     * thread runs. Fails after twenty seconds.
     */
    private fun startAndWaitFor(matcher: SemanticsMatcher, useUnmergedTree: Boolean = false) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario!!, R.id.main_screen)
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodes(matcher, useUnmergedTree).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "$matcher not shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Lets composition settle after the node appears, so later clicks and captures see a
        // stable tree.
        compose.waitForIdle()
    }

    @Test
    fun messagesTabShowsTheGlobalMessagesUnreadCount() {
        LocalBackend.start()
        // Seeded after the backend starts but before the app launches, so the first badge load
        // already reports it.
        LocalBackend.user("guardian").globalMessagesUnread = 7
        // The tab bar clears its icons' semantics (the label is shown), so the badge is in the unmerged tree.
        startAndWaitFor(hasText("7"), useUnmergedTree = true)
    }

    @Test
    fun roomsTabShowsTheMaxStringForCountsOver99() {
        LocalBackend.start()
        // 100 is one past 99, so the badge shows 99+ instead of the number.
        LocalBackend.user("guardian").roomsUnread = 100
        startAndWaitFor(hasText("99+"), useUnmergedTree = true)
    }

    @Test
    fun tabsDrawTheSelectedIconOfTheActiveTab() {
        LocalBackend.start()
        startAndWaitFor(hasText("Feed") and isSelected())
        // On landing, Feed is active and draws the circle while Rooms draws the square. The click
        // below swaps them.
        assertEquals(listOf("circle", "square"), listOf(icon("Feed"), icon("Rooms")))
        compose.onNodeWithText("Rooms").performClick()
        compose.waitForIdle()
        assertEquals(listOf("square", "circle"), listOf(icon("Feed"), icon("Rooms")))
    }

    @Test
    fun roomsTabLeadsToTheClassPageAndTheClassAnnouncements() {
        LocalBackend.start()
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.classes("guardian", "w1").add(LocalBackend.ClassRoom("c1", "r1", "Math 7"))
        LocalBackend.announcements(7).add(LocalBackend.Announcement("a1", "Math 7", "Field trip on Friday", "Ada", "Lee", emptyList(), "2026-12-01"))
        // commit() writes the default school id synchronously, before the activity launches.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            .putLong("default_school_id", 7).commit()
        startAndWaitFor(hasText("Feed") and isSelected())
        compose.onNodeWithText("Rooms").performClick()
        compose.onNodeWithText("Class").performClick()
        // Returns once the class detail destination is current; the class name is then polled for.
        compose.landOn(scenario!!, R.id.class_detail)
        waitUntil("class shown") { compose.onAllNodes(hasText("Math 7")).fetchSemanticsNodes().isNotEmpty() }
        // Goes back up from the class page before opening Rooms a second time.
        scenario!!.onActivity { it.navController.navigateUp() }
        compose.onNodeWithText("Rooms").performClick()
        compose.onNodeWithText("Notifications").performClick()
        compose.landOn(scenario!!, R.id.notifications)
        // The default school's announcements.
        waitUntil("announcement shown") { compose.onAllNodes(hasText("Field trip on Friday")).fetchSemanticsNodes().isNotEmpty() }
    }
}
