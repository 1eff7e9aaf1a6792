package app.onboarding

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ActivityScenario
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.robolectric.Shadows.shadowOf

/** Signs in where the onboarding asks, until the nav graph shows [destination]; returns its arguments. */
fun ComposeTestRule.landOn(scenario: ActivityScenario<MainActivity>, destination: Int): Bundle? {
    val end = System.currentTimeMillis() + 20_000
    var signedIn = false
    while (true) {
        check(System.currentTimeMillis() < end) { "destination $destination not reached" }
        waitForIdle()
        // The button may go between the lookup and the click (the splash moves on). It is clicked once: a second
        // sign-in could still be running when the test stops the backend.
        if (!signedIn && onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty()) {
            signedIn = runCatching { onNodeWithText("Sign in").performClick() }.isSuccess
        }
        var entry: NavBackStackEntry? = null
        scenario.onActivity { entry = runCatching { it.navController.currentBackStackEntry }.getOrNull() }
        if (entry?.destination?.id == destination) return entry!!.arguments
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Starts the app and, once on the main screen, navigates to [destination] with [args]; returns when it shows. */
fun ComposeTestRule.openPage(destination: Int, args: Bundle? = null): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    landOn(scenario, R.id.main_screen)
    scenario.onActivity { it.navController.navigate(destination, args) }
    landOn(scenario, destination)
    return scenario
}

/** Runs the main looper until [text] shows, failing after twenty seconds. */
fun ComposeTestRule.waitFor(text: String) =
    app.navigation.deeplink.waitUntil("$text not shown") { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** The text of the activity's view [id] ("" where it has none). */
fun text(scenario: ActivityScenario<MainActivity>, id: Int): String {
    var text = ""
    scenario.onActivity { text = it.findViewById<TextView>(id)?.text?.toString().orEmpty() }
    return text
}

/** The destination that the activity's nav graph shows now. */
fun currentDestination(scenario: ActivityScenario<MainActivity>): Int? {
    var destination: Int? = null
    scenario.onActivity { destination = it.navController.currentDestination?.id }
    return destination
}

/** Starts the app and, once on the main screen and [before] has run, shows [fragment] over it (a page that nothing leads to). */
fun ComposeTestRule.openOverMainScreen(fragment: Fragment, before: () -> Unit = {}): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    landOn(scenario, R.id.main_screen)
    before()
    scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
    return scenario
}
