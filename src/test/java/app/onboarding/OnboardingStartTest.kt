package app.onboarding

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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

@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun waitForText(text: String, shown: Boolean = true) {
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() == shown) {
            check(System.currentTimeMillis() < end) { "\"$text\" shown=${!shown}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun firstRunSignsInAndShowsTheMainScreen() {
        LocalBackend.start()
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val launch = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val scenario = ActivityScenario.launch<MainActivity>(launch)
        waitForText("Sign in")
        compose.onNodeWithText("Sign in").performClick()
        val end = System.currentTimeMillis() + 20_000
        var destination: Int? = null
        while (destination == null && System.currentTimeMillis() < end) {
            compose.waitForIdle()
            Thread.sleep(20)
            scenario.onActivity { destination = runCatching { it.navController.currentDestination?.id }.getOrNull() }
        }
        assertEquals(R.id.main_screen, destination)
        // The main screen opens on the More tab; a tab click switches.
        compose.onNodeWithText("Settings").assertExists()
        compose.onNodeWithText("Rooms").performClick()
        waitForText("Settings", shown = false)
        compose.onNodeWithText("Rooms").assertIsSelected()
    }

    @Test
    fun otherSessionLanguageOffersThePicker() {
        LocalBackend.start()
        LocalBackend.user("guardian").locale = "fr-FR"
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Sign in")
        compose.onNodeWithText("Sign in").performClick()
        waitForText("Use this language")
        compose.onNodeWithText("Use this language").performClick()
        waitForText("Use this language", shown = false)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
        assertEquals("fr-fr", prefs.getString("app_language", null))
    }

    @Test
    fun unreachableServerShowsLoadFailedAndRetryRecovers() {
        val url = LocalBackend.start()
        LocalBackend.stop()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Retry")
        LocalBackend.start(url.substringAfterLast(':').trimEnd('/').toInt())
        compose.onNodeWithText("Retry").performClick()
        waitForText("Sign in")
    }
}
