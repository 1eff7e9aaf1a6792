/*
 * These Compose tests run under Robolectric. Each seeds LocalBackend, launches MainActivity with a
 * "roomId" extra and waits for landOn to reach the class detail destination. The first test opens
 * the class switcher by clicking the current class name and picks another class. The second checks
 * that the forms_enabled feature flag adds a Forms tab. The @After method stops the backend after
 * every test, whether it passed or failed.
 */
package classdetail

import android.content.Context
import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class ClassDetailPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun aRoomLinkOpensTheClassPageWhoseSwitcherChangesTheClass() {
        LocalBackend.start()
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.classes("guardian", "w1").addAll(listOf(LocalBackend.ClassRoom("c1", "r1", "Math 7"), LocalBackend.ClassRoom("c2", "r2", "Art")))
        // The extra carries the class's first field, "c2", so the page is expected to open on
        // "Art" rather than on the ward's first class.
        val link = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java).putExtra("roomId", "c2")
        compose.landOn(ActivityScenario.launch(link), R.id.class_detail)
        waitUntil("class shown") { compose.onAllNodes(hasText("Art")).fetchSemanticsNodes().isNotEmpty() }
        // Clicking the shown class name opens the switcher, which lists the ward's other class,
        // "Math 7".
        compose.onNodeWithText("Art").performClick()
        waitUntil("switcher shown") { compose.onAllNodes(hasText("Math 7")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Math 7").performClick()
        // One "Math 7" node and no "Art" node at all means the switcher has closed and the page
        // now shows the chosen class.
        waitUntil("class switched") {
            compose.onAllNodes(hasText("Math 7")).fetchSemanticsNodes().size == 1 && compose.onAllNodes(hasText("Art")).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun theFlagServicesFormsFlagShowsTheClassPagesForms() {
        LocalBackend.start()
        // The flag is set before the activity is launched.
        LocalBackend.featureFlags["forms_enabled"] = true
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.classes("guardian", "w1").add(LocalBackend.ClassRoom("c1", "r1", "Math 7"))
        val link = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java).putExtra("roomId", "c1")
        compose.landOn(ActivityScenario.launch(link), R.id.class_detail)
        waitUntil("forms tab shown") { compose.onAllNodes(hasText("Forms")).fetchSemanticsNodes().isNotEmpty() }
    }
}
